/*
 * Carries a context, a component and a numeric event id to the event center. getParam is always
 * null, so subscribers read the public fields directly.
 */
package com.taobao.android.purchase.kit.event;

import android.content.Context;

import com.taobao.android.trade.event.Event;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;

public class ComponentEvent implements Event {

    /**
     * Fixed at construction, with no setter.
     */
    private int eventId;

    public Context context;

    public Component component;


    public ComponentEvent(Context context, Component component, int eventId) {
        this.context = context;
        this.component = component;
        this.eventId = eventId;
    }

    @Override
    public int getEventId() {
        return eventId;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
