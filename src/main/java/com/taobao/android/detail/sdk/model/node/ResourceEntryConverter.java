/*
 * Turns one raw entry into a ResourceNode.Entry under the EntryConverter contract: convert
 * delegates to convertEntry, which casts the entry to a JSONObject and wraps it.
 */
package com.taobao.android.detail.sdk.model.node;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.utils.EntryConverter;

class ResourceEntryConverter implements EntryConverter{
    final ResourceNode resourceNode;

    ResourceEntryConverter(ResourceNode resourceNode) {
        this.resourceNode = resourceNode;
    }

    @Override
    public Object convert(Object obj){
        return convertEntry(obj);
    }

    public ResourceNode.Entry convertEntry(Object obj){
        // Any entry that is not a JSONObject throws ClassCastException.
        return new ResourceNode.Entry((JSONObject)obj);
    }
}
