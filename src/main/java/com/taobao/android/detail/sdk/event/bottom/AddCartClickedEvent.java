/*
 * Event with the fixed id 20604 and no payload: getParam always returns null, so handlers react to
 * the id alone.
 */
package com.taobao.android.detail.sdk.event.bottom;

import com.taobao.android.trade.event.Event;

/**
 * 添加到购物车
 */
public class AddCartClickedEvent implements Event{
    @Override
    public int getEventId() {
        return 20604;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
