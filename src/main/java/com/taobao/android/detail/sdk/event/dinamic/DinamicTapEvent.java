/*
 * Event with id 20039 that records an action name in a public field; getParam returns null, so
 * handlers must read actionName from the event itself.
 */
package com.taobao.android.detail.sdk.event.dinamic;

import com.taobao.android.trade.event.Event;

public class DinamicTapEvent implements Event{

    public String actionName;

    public DinamicTapEvent(String action) {
        this.actionName = action;
    }

    @Override
    public int getEventId() {
        return 20039;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
