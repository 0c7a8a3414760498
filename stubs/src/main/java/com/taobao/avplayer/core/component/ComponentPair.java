// Stand-in for the DW video SDK (com.taobao.avplayer; the video player is not rebuilt): an interactive item's portrait and landscape components.
package com.taobao.avplayer.core.component;

public class ComponentPair {
    public DWComponent portraitComponent;
    public DWComponent landscapeComponent;
}
