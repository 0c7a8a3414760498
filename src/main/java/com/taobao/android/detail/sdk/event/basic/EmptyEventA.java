/*
 * Payload-free signal event with the fixed id 20002; getParam returns null.
 */
package com.taobao.android.detail.sdk.event.basic;

import com.taobao.android.trade.event.Event;

/**
 * 空事件
 */
public class EmptyEventA implements Event {

    @Override
    public int getEventId() {
        return 20002;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
