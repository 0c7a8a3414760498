/*
 * Carries a request to open a URL from an activity, optionally finishing that activity afterward;
 * getParam exposes the url.
 */
package com.taobao.ju.android.eventbus.event;

import android.app.Activity;

import com.taobao.android.trade.event.Event;

/**
 * openurl事件
 * 
 */
public class OpenUrlEvent implements Event {

    public String url;
    public Activity activity;
    public boolean needFinishActivity=false;

    @Override
    public int getEventId() {
        return 2;
    }

    @Override
    public String getParam() {
        return url;
    }
}
