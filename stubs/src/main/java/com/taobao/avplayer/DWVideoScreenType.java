// Stand-in for the DW video SDK (com.taobao.avplayer; the video player is not rebuilt): the screen states of the video.
package com.taobao.avplayer;

public enum DWVideoScreenType {
    NORMAL, PORTRAIT_FULL_SCREEN, LANDSCAPE_FULL_SCREEN
}
