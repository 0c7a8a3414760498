/*
 * Lets callers post any event id without a dedicated class. The optional object o is kept on a
 * public field, and getParam returns null whichever constructor was used.
 */
package com.taobao.android.detail.sdk.event.basic;

import com.taobao.android.trade.event.Event;

/**
 * 普通的无参数使用该event
 */
public class GenericEvent implements Event {

    public int eventId;
    public Object o;

    public GenericEvent(int eventId) {
        this.eventId = eventId;
    }

    public GenericEvent(int eventId, Object o) {
        this.eventId = eventId;
        this.o = o;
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
