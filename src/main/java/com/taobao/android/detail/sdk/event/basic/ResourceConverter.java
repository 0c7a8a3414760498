/*
 * Entry converter for ResourceEvent that wraps each JSON element in a new
 * ResourceNode.ResourceItem.
 */
package com.taobao.android.detail.sdk.event.basic;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.node.ResourceNode;
import com.taobao.android.detail.sdk.utils.EntryConverter;

class ResourceConverter implements EntryConverter {

    final ResourceEvent event;

    ResourceConverter(ResourceEvent event) {
        this.event = event;
    }

    @Override
    public Object convert(Object src) {
        return toResourceNode(src);
    }

    /**
     * Each element must be a JSONObject or null; any other type makes the cast throw
     * ClassCastException.
     */
    public ResourceNode.ResourceItem toResourceNode(Object src) {
        return new ResourceNode.ResourceItem((JSONObject) src);
    }
}
