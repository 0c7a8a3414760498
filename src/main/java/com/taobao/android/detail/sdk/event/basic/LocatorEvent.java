/*
 * Event 20034 that turns a JSON object into a String map through LocatorParamConverter and copies
 * its "locatorId" entry into mLocatorId; getParam returns the map.
 */
package com.taobao.android.detail.sdk.event.basic;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.utils.DataUtils;
import com.taobao.android.trade.event.Event;

import java.util.HashMap;

public class LocatorEvent implements Event {

    public HashMap<String, String> mParams;
    public String mLocatorId;

    public LocatorEvent(JSONObject params) {
        // With null or empty input both fields stay null, so getParam then returns null.
        if (params == null || params.isEmpty()) {
            return;
        }
        mParams = DataUtils.convertJSONObject(params, new LocatorParamConverter(this));
        mLocatorId = mParams.get("locatorId");
    }

    @Override
    public int getEventId() {
        return 20034;
    }

    @Override
    public Object getParam() {
        return mParams;
    }
}
