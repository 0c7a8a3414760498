/*
 * Generic detail-page event whose id and payload are set through public fields and read back
 * through the Event getters; the callback field is stored but not read here.
 */
package com.taobao.android.detail.sdk.event;

import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventCallback;

import java.io.Serializable;

public class DetailEvent implements Event, Serializable {
    public int eventId;
    public Object params;
    public EventCallback callback;
    
    @Override
    public int getEventId() {
        return eventId;
    }
    
    @Override
    public Object getParam() {
        return params;
    }
    
}
