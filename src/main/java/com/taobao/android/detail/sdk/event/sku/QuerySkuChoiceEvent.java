/*
 * Event with no payload that always reports id 20015; getParam returns null.
 */
package com.taobao.android.detail.sdk.event.sku;

import com.taobao.android.trade.event.Event;

public class QuerySkuChoiceEvent implements Event {

    @Override
    public int getEventId() {
        return 20015;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
