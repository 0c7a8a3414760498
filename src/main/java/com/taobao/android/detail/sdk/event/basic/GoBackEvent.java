/*
 * Stateless event that only reports EVENT_ID_GO_BACK and carries no parameter.
 */
package com.taobao.android.detail.sdk.event.basic;

import com.taobao.android.detail.sdk.event.EventDefs;
import com.taobao.android.trade.event.Event;

/**
 * {@link EventDefs#EVENT_ID_GO_BACK}
 */
public class GoBackEvent implements Event {

    @Override
    public int getEventId() {
        return EventDefs.EVENT_ID_GO_BACK;
    }

    /**
     * The event id alone is the whole message.
     */
    @Override
    public Object getParam() {
        return null;
    }
}
