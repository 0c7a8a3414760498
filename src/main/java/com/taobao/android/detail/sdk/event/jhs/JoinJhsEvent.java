/*
 * Wraps a JoinJhsParams in an Event with id 20703, next to ItemInfoEvent's 20702 in the same
 * package. getParam returns the public joinJhsParams field, so replacing that field after
 * construction changes what consumers receive.
 */
package com.taobao.android.detail.sdk.event.jhs;

import com.taobao.android.detail.sdk.event.params.JoinJhsParams;
import com.taobao.android.trade.event.Event;

/**
 * 参加聚划算的事件
 */
public class JoinJhsEvent implements Event {

    /**
     * 参加聚划算的参数对象
     */
    public JoinJhsParams joinJhsParams;

    /**
     * 构造函数
     *
     * @param joinJhsParams 参加聚划算的参数对象
     */
    public JoinJhsEvent(JoinJhsParams joinJhsParams) {
        this.joinJhsParams = joinJhsParams;
    }

    /**
     * 获取事件编号，用于进行事件消费方的区分
     *
     * @return 事件编号
     */
    @Override
    public int getEventId() {
        return 20703;
    }

    /**
     * 获取事件需要传递的参数对象，用于事件传递参数给消费方
     * 通过该数据，消费这获得数据
     *
     * @return 参数对象
     */
    @Override
    public Object getParam() {
        return joinJhsParams;
    }
}
