/*
 * Holds one component with its placement settings; a new instance defaults to relative layout,
 * align 5 and type "weex".
 */
package com.taobao.avplayer.interactive;

import com.taobao.avplayer.component.DWComponent;

public class DWComponentInfo {

    public static final String RELATIVE = "relative";

    public static final String ABSOLUTE = "absolute";

    public DWComponent component;

    public String layout;

    public int align;

    public String type;

    public DWComponentInfo() {
        align = 5;
        layout = RELATIVE;
        type = "weex";
    }

}
