/*
 * Box model that exposes the live URL and start time strings from the map loaded by BoxModel. Both
 * getters return null when no map has been loaded.
 */
package com.taobao.ju.android.common.box.extra;

import com.taobao.ju.android.common.box.engine.BoxModel;

import java.util.Map;

public class LiveStatusData extends BoxModel {
	public static final String KEY_LIVE_URL = "liveURL";
	public static final String KEY_START_TIME = "startTime";

	@Override
	public boolean load(String boxId, Map dataMap) {
		return super.load(boxId, dataMap);
	}

	public String getLiveUrl() {
		return dataMap == null ? null : dataMap.get(KEY_LIVE_URL);
	}

	public String getStartTime() {
		return dataMap == null ? null : dataMap.get(KEY_START_TIME);
	}
}
