/*
 * Order-preview event with the same shape as OrderParamsEvent, differing only in its ID 20008;
 * getParam returns the SeckillParams passed to the constructor, which may be null.
 */
package com.taobao.android.detail.sdk.event.trade;

import com.taobao.android.detail.sdk.event.params.SeckillParams;
import com.taobao.android.trade.event.Event;

/**
 * 下单预览事件
 */
public class OrderPreviewEvent implements Event {

    public SeckillParams params;

    public OrderPreviewEvent(SeckillParams params) {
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
