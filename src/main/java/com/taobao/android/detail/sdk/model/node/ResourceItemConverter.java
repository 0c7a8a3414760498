/*
 * Builds a new ResourceNode.ResourceItem from each entry value, cast to a fastjson JSONObject,
 * even though the held node is a PriceNode. Other types fail the cast with ClassCastException, and
 * null reaches the constructor.
 */
package com.taobao.android.detail.sdk.model.node;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.utils.EntryConverter;

class ResourceItemConverter implements EntryConverter {
    final PriceNode node;

    ResourceItemConverter(PriceNode priceNode) {
        this.node = priceNode;
    }

    @Override // com.taobao.android.detail.sdk.utils.EntryConverter
    public Object convert(Object obj) {
        return convertToResourceItem(obj);
    }

    public ResourceNode.ResourceItem convertToResourceItem(Object obj) {
        return new ResourceNode.ResourceItem((JSONObject) obj);
    }
}
