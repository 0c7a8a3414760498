package com.taobao.tao.sku.profile;

import android.text.TextUtils;

import com.taobao.android.detail.protocol.model.constant.TrackType;
import com.taobao.tao.sku.util.TrackUtils;

/**
 * 组件点击埋点
 */
public class PathTracker {

    /**
     * 按钮点击埋点
     *
     */
    public static void trackClickComponentView(String trackName) {
        // Empty names are dropped without tracking.
        if (!TextUtils.isEmpty(trackName)) {
            TrackUtils.ctrlClicked(TrackType.BUTTON, trackName);
        }
    }

    /**
     * 按钮点击埋点
     *
     */
    public static void trackClickComponentAltView(String trackName) {
        // Tracks exactly like trackClickComponentView.
        if (!TextUtils.isEmpty(trackName)) {
            TrackUtils.ctrlClicked(TrackType.BUTTON, trackName);
        }
    }
}
