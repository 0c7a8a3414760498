/*
 * Layout settings for one DWComponent: a gravity alignment that defaults to right, and a layout
 * mode, RELATIVE or ABSOLUTE, that defaults to RELATIVE.
 */
package com.taobao.avplayer.core;

import android.view.Gravity;

import com.taobao.avplayer.core.component.DWComponent;

public class ComponentLayout {

    public static final String RELATIVE = "relative";
    public static final String ABSOLUTE = "absolute";

    public DWComponent component;
    public int align = Gravity.RIGHT;
    public String layout = RELATIVE;

}
