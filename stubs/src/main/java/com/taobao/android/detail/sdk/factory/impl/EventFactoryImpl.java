// Stand-in for the detail SDK's EventFactoryImpl (outside code that nobody holds): the event factory that EventFactoryManager
// registers; it makes the event that a component's action names by its type, null for a type it doesn't know.
package com.taobao.android.detail.sdk.factory.impl;

import com.taobao.android.detail.sdk.event.bottom.AddCartClickedEvent;
import com.taobao.android.detail.sdk.factory.base.IEventFactory;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ActionModel;
import com.taobao.android.trade.event.Event;

public class EventFactoryImpl implements IEventFactory {
    @Override
    public Event make(ActionModel actionModel, NodeBundle nodeBundle) {
        if ("add_cart_clicked".equals(actionModel.type)) {
            return new AddCartClickedEvent();
        }
        return null;
    }
}
