/*
 * Box model for a banner item that exposes image, action and video URLs as lookups in the
 * inherited dataMap under fixed keys.
 */
package com.taobao.ju.android.common.box.extra;

import com.taobao.ju.android.common.box.engine.BoxModel;

import java.util.Map;

public class BannerItemModel extends BoxModel {
    public static final String KEY_IMAGE_URL = "imageURL";
    public static final String KEY_ACTION_URL = "actionURL";
    public static final String KEY_VIDEO_URL = "videoURL";

    @Override
    public boolean load(String version, Map json) {
        // Fails exactly when the base load fails; no banner-specific checks are added, so success
        // matches the base result.
        if (!super.load(version, json)) {
            return false;
        }

        return true;
    }

    public String getImageUrl() {
        // Each getter returns null instead of throwing when dataMap has not been set.
        return dataMap == null ? null : dataMap.get(KEY_IMAGE_URL);
    }

    public String getActionUr() {
        return dataMap == null ? null : dataMap.get(KEY_ACTION_URL);
    }

    public String getVideoUrl() {
        return dataMap == null ? null : dataMap.get(KEY_VIDEO_URL);
    }
}
