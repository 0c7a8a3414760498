/*
 * Model for a video box that reads the cover image, click action and video URL strings from the
 * data map filled by the base load.
 */
package com.taobao.ju.android.common.box.extra;

import com.taobao.ju.android.common.box.engine.BoxModel;

import java.util.Map;

public class VideoBoxData extends BoxModel {
    /** 点击链接地址 */
    public static final String KEY_ACTION_URL = "actionURL";
    /** 图片地址 */
    public static final String KEY_IMAGE_URL = "imageURL";

    /** 视频地址 */
    public static final String KEY_VIDEO_URL = "videoURL";

    @Override
    public boolean load(String data, Map jsonMap) {
        // Adds no parsing of its own; all values come from the base map.
        return super.load(data, jsonMap);
    }

    public String getImageUrl() {
        // Returns null when the map was never loaded; a missing key gives null from the map
        // lookup.
        return dataMap == null ? null : dataMap.get(KEY_IMAGE_URL);
    }

    public String getActionUr() {
        return dataMap == null ? null : dataMap.get(KEY_ACTION_URL);
    }

    public String getVideoUrl() {
        return dataMap == null ? null : dataMap.get(KEY_VIDEO_URL);
    }
}
