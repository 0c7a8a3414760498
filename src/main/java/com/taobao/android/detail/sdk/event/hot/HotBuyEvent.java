/*
 * Payload-free event with the fixed id 21001; getParam always returns null.
 */
package com.taobao.android.detail.sdk.event.hot;

import com.taobao.android.trade.event.Event;

public class HotBuyEvent implements Event{
    @Override
    public int getEventId() {
        return 21001;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
