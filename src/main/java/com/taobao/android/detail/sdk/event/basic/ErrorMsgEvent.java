/*
 * Event 20037 holding a message text and an isErrorMsg flag in public fields; getParam returns
 * null, so handlers read the fields.
 */
package com.taobao.android.detail.sdk.event.basic;

import com.taobao.android.trade.event.Event;

public class ErrorMsgEvent implements Event {

    public boolean isErrorMsg;
    public String msg;

    @Override
    public int getEventId() {
        return 20037;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
