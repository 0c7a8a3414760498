/*
 * Wraps a CollectionParams in an Event with id 20303, one less than CollectionEvent's id in the
 * same package. getParam returns the public params field as it stands when called.
 */
package com.taobao.android.detail.sdk.event.collection;

import com.taobao.android.detail.sdk.event.params.CollectionParams;
import com.taobao.android.trade.event.Event;

/**
 * 收藏的事件
 */
public class CollectionParamsEvent implements Event {
    public CollectionParams params;

    public CollectionParamsEvent(CollectionParams params) {
        this.params = params;
    }

    /**
     * 获取事件编号，用于进行事件消费方的区分
     *
     * @return 事件编号
     */
    @Override
    public int getEventId() {
        return 20303;
    }

    /**
     * 获取事件需要传递的参数对象，用于事件传递参数给消费方
     *
     * @return 参数对象
     */
    @Override
    public Object getParam() {
        return params;
    }
}
