/*
 * Turns each raw entry passed through the EntryConverter interface into a
 * ResourceNode.PromotionItem; convert simply delegates to convertResourceItem.
 */
package com.taobao.android.detail.sdk.event.basic;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.node.ResourceNode;
import com.taobao.android.detail.sdk.utils.EntryConverter;

class ResourceItemConverter implements EntryConverter {

    final ResourceListEvent owner;

    ResourceItemConverter(ResourceListEvent owner) {
        this.owner = owner;
    }

    @Override
    public Object convert(Object object) {
        return convertResourceItem(object);
    }

    /**
     * The cast expects a JSONObject, so any other input throws ClassCastException.
     */
    public ResourceNode.PromotionItem convertResourceItem(Object object) {
        JSONObject data = (JSONObject) object;
        return new ResourceNode.PromotionItem(data);
    }

}
