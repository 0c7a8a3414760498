/*
 * Tracking event 20019 carrying a name prefix, a name and string properties; getParam returns the
 * event itself.
 */
package com.taobao.android.detail.sdk.event.basic;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.utils.DataUtils;
import com.taobao.android.trade.event.Event;

import java.util.Map;

public class TrackEvent implements Event {

    // group prefix
    public String trackNamePre;
    // label
    public String trackName;
    // properties
    public Map<String, String> trackParams;

    public TrackEvent(String trackNamePre, String trackName, Map<String, String> params) {
        this.trackName = trackName;
        this.trackNamePre = trackNamePre;
        this.trackParams = params;
    }

    // 表达式事件
    public TrackEvent(JSONObject params, JSONObject expressParams) {
        // Null params leaves all three fields null.
        if (params == null) {
            return;
        }
        trackName = DataUtils.nullToEmpty(params.getString("trackName"));
        trackNamePre = DataUtils.nullToEmpty(params.getString("trackNamePre"));
        // Each trackParams value is evaluated as an expression against expressParams by
        // TrackParamConverter; the names fall back to empty strings when their keys are missing.
        trackParams = DataUtils.convertJSONObject(params.getJSONObject("trackParams"), new TrackParamConverter(this, expressParams));
    }

    @Override
    public int getEventId() {
        return 20019;
    }

    @Override
    public Object getParam() {
        return this;
    }
}
