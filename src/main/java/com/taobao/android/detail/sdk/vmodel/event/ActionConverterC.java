/*
 * Turns each JSON action entry for ExtraViewModelC into an Event. It wraps the entry in an
 * ActionModel and has the shared EventFactoryManager instance build the event against the
 * NodeBundle fixed at construction, so all events from one converter share that bundle.
 */
package com.taobao.android.detail.sdk.vmodel.event;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.factory.manager.EventFactoryManager;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ActionModel;
import com.taobao.android.detail.sdk.utils.EntryConverter;
import com.taobao.android.trade.event.Event;

class ActionConverterC implements EntryConverter {
    final ExtraViewModelC owner;
    final NodeBundle nodeBundle;

    ActionConverterC(ExtraViewModelC owner, NodeBundle nodeBundle) {
        this.owner = owner;
        this.nodeBundle = nodeBundle;
    }

    @Override
    public Object convert(Object entry) {
        return convertItem(entry);
    }

    public Event convertItem(Object entry) {
        // Entries must be JSONObjects; any other type makes this cast throw ClassCastException.
        JSONObject jsonObject = (JSONObject) entry;
        ActionModel actionModel = new ActionModel(jsonObject);
        Event event = EventFactoryManager.getInstance().makeEvent(actionModel, nodeBundle);
        return event;
    }
}
