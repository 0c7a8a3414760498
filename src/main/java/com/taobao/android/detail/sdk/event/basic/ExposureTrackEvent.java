/*
 * Turns exposure-tracking parameters from a JSON object into a string map and hands that map out
 * as the event parameter under EVENT_ID_EXPOSURE_TRACK.
 */
package com.taobao.android.detail.sdk.event.basic;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.event.EventDefs;
import com.taobao.android.detail.sdk.utils.DetailModelUtils;
import com.taobao.android.detail.sdk.utils.EntryConverter;
import com.taobao.android.trade.event.Event;

import java.util.HashMap;

/**
 * 说明: 曝光打点功能
 */

public class ExposureTrackEvent implements Event {

    public HashMap<String, String> params;

    public ExposureTrackEvent(JSONObject params){
        // Null or empty input leaves params null, so getParam can return null.
        if (params != null && !params.isEmpty()){
            this.params = DetailModelUtils.convertJSONObject(params, new EntryConverter<String>() {
                @Override
                public String convert(Object entryValue) {
                    // Values are cast, not stringified, so numbers or nested objects in the JSON
                    // must already be strings.
                    return (String) entryValue;
                }
            });
        }
    }

    @Override
    public int getEventId() {
        return EventDefs.EVENT_ID_EXPOSURE_TRACK;
    }

    @Override
    public Object getParam() {
        return params;
    }


}
