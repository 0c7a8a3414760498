/*
 * Contract turning an action and node data into an event; a null result makes EventFactoryManager
 * try the next factory.
 */
package com.taobao.android.detail.sdk.factory.base;

import com.taobao.android.detail.sdk.model.node.DetailNodeBundle;
import com.taobao.android.detail.sdk.model.template.ActionModel;
import com.taobao.android.trade.event.Event;

/**
 * 事件构造工厂。
 */
public interface IEventFactory {
    Event make(ActionModel action, DetailNodeBundle node);
}
