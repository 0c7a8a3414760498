// Stand-in for the DW video SDK (com.taobao.avplayer; the video player is not rebuilt): helper of the interactive layer.
package com.taobao.avplayer.interactive.helper;

public class InteractiveHelper {
    public void destroy() {
    }
}
