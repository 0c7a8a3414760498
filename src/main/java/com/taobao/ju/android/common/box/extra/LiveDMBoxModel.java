/*
 * Reads the live danmaku box's settings from the base model's dataMap by key: live-room URL, start
 * time and text color, with each getter returning null when dataMap is absent.
 */
package com.taobao.ju.android.common.box.extra;

import com.taobao.ju.android.common.box.engine.BoxModel;

import java.util.Map;

public class LiveDMBoxModel extends BoxModel{
    public static final String KEY_LIVE_URL="liveURL";
    public static final String KEY_START_TIME = "startTime";
    /**
     * Hex color stored without '#', since LiveDMBox adds the prefix before parsing.
     */
    public static final String KEY_TEXT_COLOR = "textColor";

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

    /**
     * 文字颜色
     */
    public String getTextColor(){
        if(dataMap == null){
            return null;
        }
        return dataMap.get(KEY_TEXT_COLOR);
    }
}
