/*
 * Event with id 20008 that keeps its BaseTradeParams in a public field. getParam returns that same
 * reference, so both routes reach one object, which may be null.
 */
package com.taobao.android.detail.sdk.event.trade;

import com.taobao.android.detail.sdk.event.params.BaseTradeParams;
import com.taobao.android.trade.event.Event;

/**
 * 秒杀事件
 */
public class StartSecKillEvent implements Event {

    public BaseTradeParams params;

    public StartSecKillEvent(BaseTradeParams params) {
        this.params = params;
    }

    @Override
    public int getEventId() {
        return 20008;
    }

    @Override
    public Object getParam() {
        return params;
    }
}
