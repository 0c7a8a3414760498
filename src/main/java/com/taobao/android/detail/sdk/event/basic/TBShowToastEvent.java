/*
 * Event carrying a message and an error flag in public fields set by the sender; getParam returns
 * null.
 */
package com.taobao.android.detail.sdk.event.basic;

import com.taobao.android.trade.event.Event;

/**
 * Toast事件
 *
 */
public class TBShowToastEvent implements Event {
    @Override
    public int getEventId() {
        return 20037;
    }

    @Override
    public Object getParam() {
        return null;
    }

    public String msg;
    public boolean isErrorMsg;
}
