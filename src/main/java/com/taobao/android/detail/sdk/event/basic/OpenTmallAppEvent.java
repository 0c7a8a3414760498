/*
 * Event holding a URL, taken from the "url" key of a JSON object or passed in directly, and handed
 * out as the event parameter.
 */
package com.taobao.android.detail.sdk.event.basic;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.event.misc.BaseOpenEntryEvent;

/**
 * 唤起手机天猫
 */

public class OpenTmallAppEvent extends BaseOpenEntryEvent{

    public String url;


    @Override
    public int getEventId() {
        return 20042;
    }

    public OpenTmallAppEvent(JSONObject detailUrlJO) {
        // A null JSON object leaves url null.
        if (detailUrlJO != null) {
            this.url = detailUrlJO.getString("url");
        }
    }

    public OpenTmallAppEvent(String url) {
        this.url = url;
    }


    @Override
    public Object getParam() {
        return url;
    }

}
