/*
 * Bundles an integer event id with the Android context and trade component it concerns into an
 * Event, plus an optional extra object that handlers read through getParam.
 */
package com.taobao.android.purchase.protocol.event;

import android.content.Context;

import com.taobao.android.trade.event.Event;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;

public class PurchaseEvent implements Event {

    /**
     * Fixed at construction.
     */
    private int eventId;
    public Context context;
    public Component component;

    /**
     * Stays null unless the poster sets it after construction.
     */
    public Object param;//用于携带一些额外的参数，传递给事件的处理者

    public PurchaseEvent(Context context, Component component, int eventId) {
        this.context = context;
        this.component = component;
        this.eventId = eventId;
    }

    /**
     * The only read access to the id, since the field is private and has no setter.
     */
    public int getEventId() {
        return eventId;
    }

    public Object getParam() {
        return param;
    }
}
