/*
 * Holds the option settings of a hudong result, with every value kept as a String.
 */
package com.taobao.ju.android.homepage.model.hudong;

import java.io.Serializable;

public class HudongOptStrTO implements Serializable {

    public String label;
    public String reverse;
    public String stype;
    public String dist;
    public String isLock;
    public String psize;
}
