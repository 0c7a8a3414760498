// Stand-in for the DW video SDK (com.taobao.avplayer; the video player is not rebuilt): the Weex component "dwinteractive" (registered with the Weex engine, which is not built here).
package com.taobao.avplayer.component.weex;

public class WeexInteractiveComponent {
}
