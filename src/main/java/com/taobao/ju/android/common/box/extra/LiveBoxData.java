/*
 * Box model for a live item: load defers entirely to BoxModel, and three getters read the live
 * URL, start time and text color from the inherited dataMap, each returning null when the map or
 * the key is missing.
 */
package com.taobao.ju.android.common.box.extra;

import com.taobao.ju.android.common.box.engine.BoxModel;

import java.util.Map;

public class LiveBoxData extends BoxModel {

    public static final String KEY_LIVE_URL   = "liveURL";
    public static final String KEY_START_TIME = "startTime";
    public static final String KEY_TEXT_COLOR = "textColor";

    public LiveBoxData() {
        super();
    }

    @Override
    public boolean load(String type, Map data) {
        return super.load(type, data);
    }

    public String getLiveUrl() {
        return dataMap == null ? null : dataMap.get(KEY_LIVE_URL);
    }

    public String getStartTime() {
        return dataMap == null ? null : dataMap.get(KEY_START_TIME);
    }

    public String getTextColor() {
        return dataMap == null ? null : dataMap.get(KEY_TEXT_COLOR);
    }
}
