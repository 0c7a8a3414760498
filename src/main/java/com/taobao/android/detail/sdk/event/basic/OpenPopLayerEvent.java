/*
 * Carries a pop-layer url, given directly or read from the "url" key of a JSON object, and returns
 * that url as the event parameter.
 */
package com.taobao.android.detail.sdk.event.basic;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.event.EventDefs;
import com.taobao.android.trade.event.Event;

public class OpenPopLayerEvent implements Event {

    public String url;

    public OpenPopLayerEvent(JSONObject jo) {
        // A null JSON object or a missing key leaves url null.
        if (jo != null) {
            this.url = jo.getString("url");
        }
    }

    public OpenPopLayerEvent(String url) {
        this.url = url;
    }

    @Override
    public int getEventId() {
        return EventDefs.EVENT_ID_OPEN_POPLAYER;
    }

    @Override
    public Object getParam() {
        return url;
    }
}
