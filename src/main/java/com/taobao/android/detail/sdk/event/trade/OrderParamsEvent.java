/*
 * Event carrying SeckillParams for order parameters; unlike the cart events, getParam hands back
 * the same params object, so handlers can use either it or the public field.
 */
package com.taobao.android.detail.sdk.event.trade;

import com.taobao.android.detail.sdk.event.params.SeckillParams;
import com.taobao.android.trade.event.Event;

/**
 * 交易参数事件
 */
public class OrderParamsEvent implements Event {

    public SeckillParams params;

    public OrderParamsEvent(SeckillParams params) {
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
