/*
 * Carries no data: an Event with fixed id 20041 whose getParam always returns null, so consumers
 * react to the id alone.
 */
package com.taobao.android.detail.sdk.event.action;

import com.taobao.android.trade.event.Event;

/**
 * 行为重置的事件
 */
public class ActionResetEvent implements Event {
    /**
     * 获取事件编号，用于进行事件消费方的区分
     *
     * @return 事件编号
     */
    @Override
    public int getEventId() {
        return 20041;
    }

    /**
     * 获取事件需要传递的参数对象，用于事件传递参数给消费方
     *
     * @return 参数对象
     */
    @Override
    public Object getParam() {
        return null;
    }
}
