package com.taobao.android.detail.sdk.event.video;

/**
 * 视频播放来源
 */
public enum DetailVideoSource {
    GALLERY, //来源于主图
    DESC, //来源于商品详情
    /**
     * Used when neither GALLERY nor DESC applies.
     */
    UNKNOWN //未知来源
}
