/*
 * Carries an event id and payload from StepPayV2PopWindow.postEvent onto the trade event bus,
 * exposing both through Event and keeping the source window alongside.
 */
package com.taobao.android.order.kit.widget.steppay;

import com.taobao.android.trade.event.Event;

class WindowEvent implements Event {
    final int eventId;
    final Object param;
    final StepPayV2PopWindow popWindow;

    WindowEvent(StepPayV2PopWindow popWindow, int eventId, Object param) {
        this.popWindow = popWindow;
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
