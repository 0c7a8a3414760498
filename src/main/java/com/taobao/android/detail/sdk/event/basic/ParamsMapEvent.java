/*
 * Event 20021 that turns a JSON object into a String-to-String map through ParamsMapConverter and
 * exposes that map as its param.
 */
package com.taobao.android.detail.sdk.event.basic;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.utils.DataUtils;
import com.taobao.android.trade.event.Event;

import java.util.HashMap;

public class ParamsMapEvent implements Event {

    public HashMap<String, String> params;

    public ParamsMapEvent(JSONObject data) {
        // Null or empty input leaves params null, not an empty map, so getParam returns null.
        if (data == null || data.isEmpty()) {
            return;
        }
        params = DataUtils.convertJSONObject(data, new ParamsMapConverter(this));
    }

    @Override
    public int getEventId() {
        return 20021;
    }

    @Override
    public Object getParam() {
        return params;
    }
}
