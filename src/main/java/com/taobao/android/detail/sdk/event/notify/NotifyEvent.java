/*
 * Parameterless notification: fixed id 21001, and getParam always returns null.
 */
package com.taobao.android.detail.sdk.event.notify;

import com.taobao.android.trade.event.Event;

/**
 * 用于进行通知的事件
 */
public class NotifyEvent implements Event {


    @Override
    public int getEventId() {
        return 21001;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
