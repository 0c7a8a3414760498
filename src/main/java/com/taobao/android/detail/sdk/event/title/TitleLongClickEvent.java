/*
 * Event with id 20202 and a null parameter. The title, item id and anchor view travel only in
 * public fields that the poster must fill in.
 */
package com.taobao.android.detail.sdk.event.title;

import android.view.View;

import com.taobao.android.trade.event.Event;

public class TitleLongClickEvent implements Event {
    public String title;
    public String itemId;
    public View anchor;

    @Override
    public int getEventId() {
        return 20202;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
