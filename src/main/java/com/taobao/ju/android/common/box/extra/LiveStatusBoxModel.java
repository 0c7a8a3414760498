/*
 * Reads a live-status box's live-room URL and start time from the base model's dataMap, returning
 * null from either getter when the map is absent; load only delegates to the base class.
 */
package com.taobao.ju.android.common.box.extra;

import com.taobao.ju.android.common.box.engine.BoxModel;

import java.util.Map;

public class LiveStatusBoxModel extends BoxModel{
    public static final String KEY_LIVE_URL="liveURL";
    public static final String KEY_START_TIME = "startTime";

	@Override
	public boolean load(String name, Map boxModelsMap) {
		return super.load(name, boxModelsMap);
	}

    /**
     * 直播间地址
     */
    public String getLiveUrl() {
        if (dataMap == null) {
            return null;
        }
        return dataMap.get(KEY_LIVE_URL);
    }

    /**
     * 开播时间
     */
    public String getStartTime() {
        if (dataMap == null) {
            return null;
        }
        return dataMap.get(KEY_START_TIME);
    }
}
