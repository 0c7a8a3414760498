/*
 * Signal-only Event with id 20004; getParam always returns null, so a consumer needs nothing but
 * the id to act.
 */
package com.taobao.android.detail.sdk.event.fragment;

import com.taobao.android.trade.event.Event;

/**
 * 刷新的事件
 */
public class RefreshEvent implements Event {

    /**
     * 获取事件编号，用于进行事件消费方的区分
     *
     * @return 事件编号
     */
    @Override
    public int getEventId() {
        return 20004;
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
