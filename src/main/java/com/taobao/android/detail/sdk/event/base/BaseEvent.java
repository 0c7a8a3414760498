/*
 * Abstract Event base that supplies a getParam returning null, so a subclass only has to provide
 * its own id.
 */
package com.taobao.android.detail.sdk.event.base;

import com.taobao.android.trade.event.Event;

public abstract class BaseEvent implements Event {
    /**
     * 获取事件需要传递的参数对象，用于事件传递参数给消费方
     *
     * @return 参数对象
     */
    @Override
    public Object getParam() {
        return null;
    }

    /**
     * 获取事件编号，用于进行事件消费方的区分
     *
     * @return 事件编号
     */
    @Override
    public abstract int getEventId();
}
