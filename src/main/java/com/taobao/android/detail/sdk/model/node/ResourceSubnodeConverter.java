/*
 * Turns one raw entry into a ResourceNode.Subnode under the EntryConverter contract: convert
 * delegates to convertSubnode, which casts the entry to a JSONObject and wraps it.
 */
package com.taobao.android.detail.sdk.model.node;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.utils.EntryConverter;

class ResourceSubnodeConverter implements EntryConverter{
    final ResourceNode resourceNode;

    ResourceSubnodeConverter(ResourceNode resourceNode) {
        this.resourceNode = resourceNode;
    }

    @Override
    public Object convert(Object obj){
        return convertSubnode(obj);
    }

    public ResourceNode.Subnode convertSubnode(Object obj){
        // Any entry that is not a JSONObject throws ClassCastException.
        return new ResourceNode.Subnode((JSONObject)obj);
    }
}
