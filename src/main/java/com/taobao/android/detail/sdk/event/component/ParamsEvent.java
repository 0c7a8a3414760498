/*
 * Wraps a ReminderParams in an Event with id 29904; getParam returns the public params field,
 * which is null if null was passed in.
 */
package com.taobao.android.detail.sdk.event.component;

import com.taobao.android.detail.sdk.event.params.ReminderParams;
import com.taobao.android.trade.event.Event;

public class ParamsEvent implements Event{

    public ReminderParams params;

    public ParamsEvent(ReminderParams params) {
        this.params = params;
    }

    @Override
    public int getEventId() {
        return 29904;
    }

    @Override
    public Object getParam() {
        return params;
    }
}
