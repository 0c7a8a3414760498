/*
 * Event with id 20016 that keeps its BaseTradeParams in a public field. getParam returns that same
 * reference, so both routes reach one object.
 */
package com.taobao.android.detail.sdk.event.trade;

import com.taobao.android.detail.sdk.event.params.BaseTradeParams;
import com.taobao.android.trade.event.Event;

public class StartHotSecKillEvent implements Event {
    public BaseTradeParams params;

    public StartHotSecKillEvent(BaseTradeParams params) {
        this.params = params;
    }

    @Override
    public int getEventId() {
        return 20016;
    }

    @Override
    public Object getParam() {
        return params;
    }
}
