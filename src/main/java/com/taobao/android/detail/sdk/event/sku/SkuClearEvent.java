/*
 * Data-free Event with id 20104 whose getParam always returns null.
 */
package com.taobao.android.detail.sdk.event.sku;

import com.taobao.android.trade.event.Event;

public class SkuClearEvent implements Event {
    @Override
    public int getEventId() {
        return 20104;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
