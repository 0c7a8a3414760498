/*
 * Payload-free event with the fixed id 20004; getParam always returns null.
 */
package com.taobao.android.detail.sdk.event.market;

import com.taobao.android.trade.event.Event;

public class QueryMarketCartPriceEvent implements Event{
    @Override
    public int getEventId() {
        return 20004;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
