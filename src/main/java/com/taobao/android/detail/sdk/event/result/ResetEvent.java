/*
 * Data-free Event with fixed id 29916; getParam always returns null, so only the id tells
 * consumers what happened.
 */
package com.taobao.android.detail.sdk.event.result;

import com.taobao.android.trade.event.Event;

/**
 * 重置的事件
 */
public class ResetEvent implements Event{

    /**
     * 获取事件编号，用于进行事件消费方的区分
     *
     * @return 事件编号
     */
    @Override
    public int getEventId() {
        return 29916;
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
