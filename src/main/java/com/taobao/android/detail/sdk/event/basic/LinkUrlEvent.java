/*
 * Link-jump event 20042 whose payload is the target url, given directly or read from a JSON
 * object's "url" key; getParam returns that url.
 */
package com.taobao.android.detail.sdk.event.basic;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.event.base.BaseEvent;

/**
 * 链接跳转
 */
public class LinkUrlEvent extends BaseEvent {

    public String url;

    @Override
    public int getEventId() {
        return 20042;
    }

    public LinkUrlEvent(String url) {
        this.url = url;
    }

    /**
     * A null object, or one with no "url" key, leaves url null.
     */
    public LinkUrlEvent(JSONObject data) {
        if (data == null) {
            return;
        }
        url = data.getString("url");
    }

    @Override
    public Object getParam() {
        return url;
    }
}
