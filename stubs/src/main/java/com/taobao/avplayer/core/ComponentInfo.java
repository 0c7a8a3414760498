// Stand-in for the DW video SDK (com.taobao.avplayer; the video player is not rebuilt): where an interactive component is attached ("relative": on the video; else on the window).
package com.taobao.avplayer.core;

import com.taobao.avplayer.core.component.DWComponent;

public class ComponentInfo {
    public String layout = "";
    public int align;
    public DWComponent component;
}
