/*
 * Turns one raw entry into a ResourceNode.Frame under the EntryConverter contract: convert
 * delegates to convertFrame, which casts the entry to a JSONObject and wraps it.
 */
package com.taobao.android.detail.sdk.model.node;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.utils.EntryConverter;

class ResourceFrameConverter implements EntryConverter{
    final ResourceNode resourceNode;

    ResourceFrameConverter(ResourceNode resourceNode) {
        this.resourceNode = resourceNode;
    }

    @Override
    public Object convert(Object obj){
        return convertFrame(obj);
    }

    public ResourceNode.Frame convertFrame(Object obj){
        // Any entry that is not a JSONObject throws ClassCastException.
        return new ResourceNode.Frame((JSONObject)obj);
    }
}
