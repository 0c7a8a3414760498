/*
 * Wraps a WeexParams in an Event whose id comes from the shared DetailEventIds constant instead of
 * a literal. getParam returns the params given at construction, since the private field is never
 * reassigned.
 */
package com.taobao.android.detail.sdk.event.weex;

import com.taobao.android.detail.sdk.event.DetailEventIds;
import com.taobao.android.detail.sdk.event.params.WeexParams;
import com.taobao.android.trade.event.Event;

/**
 * 开启WEEX的事件
 */
public class OpenWeexEvent implements Event {

    private WeexParams params;

    public OpenWeexEvent(WeexParams params) {
        this.params = params;
    }

    /**
     * 获取事件编号，用于进行事件消费方的区分
     *
     * @return 事件编号
     */
    @Override
    public int getEventId() {
        return DetailEventIds.EVENT_ID_OPEN_FLOAT_WEEX_FRAGMENT;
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
