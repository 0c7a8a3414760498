/*
 * Payload-free event with the fixed id 20104; getParam always returns null.
 */
package com.taobao.android.detail.sdk.event.desc;

import com.taobao.android.trade.event.Event;

/**
 * 打开完整描述
 */
public class OpenFullDescEvent implements Event{
    @Override
    public int getEventId() {
        return 20104;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
