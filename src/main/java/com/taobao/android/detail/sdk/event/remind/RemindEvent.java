/*
 * Event wrapping a MsgParams; getParam returns the public obj field, so reassigning obj changes
 * what the event passes.
 */
package com.taobao.android.detail.sdk.event.remind;

import com.taobao.android.detail.sdk.event.params.MsgParams;
import com.taobao.android.trade.event.Event;

public class RemindEvent implements Event {
    public MsgParams obj;

    public RemindEvent(MsgParams obj) {
        this.obj = obj;
    }

    @Override
    public int getEventId() {
        return 29904;
    }

    @Override
    public Object getParam() {
        return obj;
    }
}
