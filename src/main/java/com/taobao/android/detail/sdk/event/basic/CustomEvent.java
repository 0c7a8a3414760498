/*
 * Generic event whose id is chosen by the caller; the optional payload o stays in a public field,
 * and getParam returns null.
 */
package com.taobao.android.detail.sdk.event.basic;

import com.taobao.android.trade.event.Event;

/**
 * 自定义事件
 */
public class CustomEvent implements Event {

    public int eventId;
    public Object o;

    public CustomEvent(int eventId) {
        this.eventId = eventId;
    }

    public CustomEvent(int eventId, Object o) {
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
