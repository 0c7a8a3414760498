/*
 * Turns an ActionModel and its NodeBundle into an Event; returning null lets EventFactoryManager
 * ask the next factory.
 */
package com.taobao.android.detail.sdk.factory.base;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ActionModel;
import com.taobao.android.trade.event.Event;

public interface IEventFactory {
    Event make(ActionModel actionModel, NodeBundle nodeBundle);
}
