/*
 * Carries an event id and its payload into the trade EventCenter. OrderListPageView.postEvent2
 * builds one per posted event, and the getters return the constructor values unchanged.
 */
package com.taobao.order.list.ui;

import com.taobao.android.trade.event.Event;

class OrderEventWrapper implements Event {
    final OrderListPageView owner;
    final int eventId;
    final Object param;

    OrderEventWrapper(OrderListPageView this_owner, int eventId, Object param) {
        owner = this_owner;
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
