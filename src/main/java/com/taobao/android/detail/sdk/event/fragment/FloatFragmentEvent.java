/*
 * Reuses TradeSubmitEvent by handing the JoinCheckParams to its constructor but reports id 20010.
 * Everything apart from the id comes from the superclass.
 */
package com.taobao.android.detail.sdk.event.fragment;

import com.taobao.android.detail.sdk.event.params.JoinCheckParams;
import com.taobao.android.detail.sdk.event.trade.TradeSubmitEvent;

/**
 * 悬浮层的事件
 */
public class FloatFragmentEvent extends TradeSubmitEvent{

    /**
     * 构造函数
     *
     * @param params 参加活动的参数
     */
    public FloatFragmentEvent(JoinCheckParams params) {
        super(params);
    }

    /**
     * 获取事件编号，用于进行事件消费方的区分
     *
     * @return 事件编号
     */
    @Override
    public int getEventId() {
        return 20010;
    }
}
