/*
 * Immutable event value that carries an id and a payload from the controller onto the trade event
 * bus.
 */
package com.taobao.order.list.ui;

import com.taobao.android.trade.event.Event;

class OrderListEvent implements Event {
    final OrderListPagerController controller;
    final int eventId;
    final Object param;

    OrderListEvent(OrderListPagerController controller, int eventId, Object param) {
        this.controller = controller;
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
