/*
 * Declares public price and subPrice fields under id 20203, but getParam returns null. A consumer
 * can reach these values only by casting the event and reading the fields.
 */
package com.taobao.android.detail.sdk.event.price;

import com.taobao.android.detail.sdk.model.node.PriceNode;
import com.taobao.android.trade.event.Event;

/**
 * 价格的事件，用于进行价格信息更新
 */
public class PriceEvent implements Event {


    /**
     * 价格数据
     */
    public PriceNode.PriceItem price;

    /**
     * 子价格数据
     */
    public PriceNode.PriceItem subPrice;

    /**
     * 获取事件编号，用于进行事件消费方的区分
     *
     * @return 事件编号
     */
    @Override
    public int getEventId() {
        return 20203;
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
