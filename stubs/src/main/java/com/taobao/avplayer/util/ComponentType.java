// Stand-in for the DW video SDK (com.taobao.avplayer; the video player is not rebuilt): the kinds of interactive components.
package com.taobao.avplayer.util;

public enum ComponentType {
    WEEX, LABEL_WEEX, LIVE_WEEX, GOODSLIST_WEEX
}
