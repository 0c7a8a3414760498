/*
 * Generic event whose id is chosen at construction. An optional payload sits in the public field
 * o, and getParam returns null either way, so handlers read o directly.
 */
package com.taobao.android.detail.sdk.event.basic;

import com.taobao.android.trade.event.Event;

public class GeneralEvent implements Event {
    public int eventId;
    public Object o;

    /**
     * Leaves o null.
     */
    public GeneralEvent(int eventId) {
        this.eventId = eventId;
    }

    public GeneralEvent(int eventId, Object object) {
        this.eventId = eventId;
        this.o = object;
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
