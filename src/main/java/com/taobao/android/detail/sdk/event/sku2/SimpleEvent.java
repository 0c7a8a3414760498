/*
 * Plain event with fixed id 20015 and no parameter.
 */
package com.taobao.android.detail.sdk.event.sku2;

import com.taobao.android.trade.event.Event;

/**
 * 最简事件
 */
public class SimpleEvent implements Event {
    @Override
    public int getEventId() {
        return 20015;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
