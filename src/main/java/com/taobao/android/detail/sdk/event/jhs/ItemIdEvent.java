/*
 * Takes the item id out of a NodeBundle at construction and carries it as a String parameter under
 * id 29914.
 */
package com.taobao.android.detail.sdk.event.jhs;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.trade.event.Event;

/**
 * item ID的更新事件
 */
public class ItemIdEvent implements Event {

    /**
     * 获取的itemId参数数据
     */
    private String itemId;

    /**
     * 构造函数
     */
    public ItemIdEvent(NodeBundle nodeBundle) {
        // If the bundle or its itemNode is null, itemId stays null and getParam returns null
        // instead of throwing.
        if (nodeBundle != null && nodeBundle.itemNode != null) {
            itemId = nodeBundle.itemNode.itemId;
        }
    }

    /**
     * 获取事件编号，用于进行事件消费方的区分
     *
     * @return 事件编号
     */
    @Override
    public int getEventId() {
        return 29914;
    }

    /**
     * 获取事件需要传递的参数对象，用于事件传递参数给消费方
     * 通过该数据，消费这获得数据
     *
     * @return 参数对象
     */
    @Override
    public Object getParam() {
        return itemId;
    }
}
