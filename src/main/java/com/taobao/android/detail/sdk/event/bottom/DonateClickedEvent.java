/*
 * Payload-free event with the fixed id 20609; getParam always returns null, so handlers need only
 * the id.
 */
package com.taobao.android.detail.sdk.event.bottom;

import com.taobao.android.trade.event.Event;

/**
 * 捐赠事件
 */
public class DonateClickedEvent implements Event {
    @Override
    public int getEventId() {
        return 20609;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
