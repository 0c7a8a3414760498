/*
 * Carries one event posted by StepPayV2PopWindow: its id (8 or 10 there), the OrderRequest payload
 * and the window that posted it.
 */
package com.taobao.android.order.kit.widget.steppay;

import com.taobao.android.trade.event.Event;

class StepPayPopEvent implements Event {
    /**
     * All fields are final and set only by the constructor.
     */
    final StepPayV2PopWindow window;
    final int eventId;
    final Object param;

    StepPayPopEvent(StepPayV2PopWindow window, int eventId, Object param) {
        this.window = window;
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
