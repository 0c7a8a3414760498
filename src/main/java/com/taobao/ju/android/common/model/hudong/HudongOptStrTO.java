/*
 * Serializable set of option fields, each a plain string that nothing here parses or checks.
 */
package com.taobao.ju.android.common.model.hudong;

import java.io.Serializable;

public class HudongOptStrTO implements Serializable{

    public String stype;
    public String label;
    public String psize;
    public String reverse;
    public String dist;
    public String isLock; //是否锁屏显示
}
