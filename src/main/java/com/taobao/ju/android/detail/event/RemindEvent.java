/*
 * Event wrapping a RemindParam: the constructor stores it in the public obj field, and getParam
 * returns that field under the fixed id 26007.
 */
package com.taobao.ju.android.detail.event;

import com.taobao.android.trade.event.Event;
import com.taobao.ju.android.detail.model.RemindParam;

/**
 * 提醒事件
 */
public class RemindEvent implements Event {

    public RemindParam obj;

    public RemindEvent(RemindParam remindObj) {
        obj = remindObj;
    }

    @Override
    public int getEventId() {
        return 26007;
    }

    @Override
    public Object getParam() {
        return obj;
    }

}
