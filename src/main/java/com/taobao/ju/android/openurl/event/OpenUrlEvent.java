/*
 * Carries an activity and a URL string as an event whose parameter is the URL and whose id is the
 * fixed value 2.
 */
package com.taobao.ju.android.openurl.event;

import android.app.Activity;

import com.taobao.android.trade.event.Event;

public class OpenUrlEvent implements Event {
    public Activity activity;
    public String url;
    public boolean needFinishActivity = false;


    @Override
    public String getParam() {
        return url;
    }

    public static final int EVENT_ID = 2;

    @Override
    public int getEventId() {
        return EVENT_ID;
    }
}
