/*
 * Event that AbsHolder.postEvent sends on its namespace bus; it carries the posting holder, an
 * integer event id and an untyped parameter, returned unchanged by the getters.
 */
package com.taobao.android.order.kit.component.base;

import com.taobao.android.trade.event.Event;

class HolderEvent implements Event {
    final AbsHolder holder;
    final int eventId;
    final Object param;

    HolderEvent(AbsHolder holder, int eventId, Object param) {
        this.holder = holder;
        this.eventId = eventId;
        this.param = param;
    }

    @Override
    public int getEventId() {
        return eventId;
    }

    @Override
    public Object getParam() {
        return param;
    }
}
