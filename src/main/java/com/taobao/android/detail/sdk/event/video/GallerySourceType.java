package com.taobao.android.detail.sdk.event.video;

/**
 * gallery的视频来源
 */
public enum GallerySourceType {
    //小窗视频
    MIN_VIDEO,
    //actionBar
    ACTION_BAR,
    //未知来源
    UNKNOWN
}
