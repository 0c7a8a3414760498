/*
 * Event 20040 carrying a URL to open, given as a string or read from a JSON object's "url" key;
 * getParam returns it.
 */
package com.taobao.android.detail.sdk.event.basic;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.trade.event.Event;

public class OpenUrlEvent implements Event {

    public String url;

    public OpenUrlEvent(String url) {
        this.url = url;
    }

    /**
     * A null object leaves url null, and a missing key makes getString return null.
     */
    public OpenUrlEvent(JSONObject data) {
        if (data == null) {
            return;
        }
        url = data.getString("url");
    }

    @Override
    public int getEventId() {
        return 20040;
    }

    @Override
    public Object getParam() {
        return url;
    }
}
