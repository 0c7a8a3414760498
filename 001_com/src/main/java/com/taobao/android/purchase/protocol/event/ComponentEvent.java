/*
 * Event object posted on the trade event bus, carrying the context, the component whose view fired
 * it and an integer event id that getEventId returns.
 */
package com.taobao.android.purchase.protocol.event;

import android.content.Context;

import com.taobao.android.trade.event.Event;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;

public class ComponentEvent implements Event {

    private int eventId;
    /**
     * The constructor leaves this null, so getParam returns null unless a caller assigns it
     * afterwards.
     */
    public Object param;
    public Context context;
    public Component component;

    public ComponentEvent(Context context,Component component,int eventId){
        this.context = context;
        this.component = component;
        this.eventId = eventId;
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
