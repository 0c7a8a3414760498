/*
 * Builds a new PriceNode.PriceItem from each entry value, cast to a fastjson JSONObject. Any other
 * type fails the cast with ClassCastException, while null passes through to the PriceItem
 * constructor.
 */
package com.taobao.android.detail.sdk.model.node;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.utils.EntryConverter;

class PriceItemConverter implements EntryConverter {
    final PriceNode node;

    PriceItemConverter(PriceNode priceNode) {
        this.node = priceNode;
    }

    @Override // com.taobao.android.detail.sdk.utils.EntryConverter
    public Object convert(Object obj) {
        return convertToPriceItem(obj);
    }

    public PriceNode.PriceItem convertToPriceItem(Object obj) {
        return new PriceNode.PriceItem((JSONObject) obj);
    }
}
