/*
 * Option fields of a shake action extension, each kept as a raw string with no parsing here.
 */
package com.taobao.ju.android.interaction.network.mtop.model.shake;

import java.io.Serializable;

public class HudongOptStrTO implements Serializable {
    public String psize;
    public String label;
    public String isLock;
    public String stype;
    public String reverse;
    public String dist;
}
