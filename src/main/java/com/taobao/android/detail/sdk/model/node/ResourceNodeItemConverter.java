/*
 * Turns one raw entry into a ResourceNode.NodeItem under the EntryConverter contract: convert
 * delegates to convertNodeItem, which casts the entry to a JSONObject and builds the item from it.
 */
package com.taobao.android.detail.sdk.model.node;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.utils.EntryConverter;

class ResourceNodeItemConverter implements EntryConverter{
    final ResourceNode.ItemNode resourceItemNode;

    ResourceNodeItemConverter(ResourceNode.ItemNode resourceNode) {
        this.resourceItemNode = resourceNode;
    }

    @Override
    public Object convert(Object obj){
        return convertNodeItem(obj);
    }

    public ResourceNode.NodeItem convertNodeItem(Object obj){
        // Any entry that is not a JSONObject throws ClassCastException.
        return new ResourceNode.NodeItem((JSONObject)obj);
    }
}
