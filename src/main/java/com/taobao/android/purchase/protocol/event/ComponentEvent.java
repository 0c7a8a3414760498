/*
 * Carries an event id with the Android context, the component the event concerns and an optional
 * param payload; the id is fixed at construction, while param is assigned directly and read
 * through getParam.
 */
package com.taobao.android.purchase.protocol.event;

import android.content.Context;

import com.taobao.android.trade.event.Event;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;

public class ComponentEvent implements Event {

    public Context context;
    public Component component;
    private int eventId;
    public Object param;

    public ComponentEvent(Context context, Component component, int eventId) {
        this.context = context;
        this.component = component;
        this.eventId = eventId;
    }

    @Override
    public int getEventId() {
        return eventId;
    }

    public Object getParam() {
        return param;
    }
}
