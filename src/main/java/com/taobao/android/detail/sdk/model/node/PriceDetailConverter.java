/*
 * Wraps each entry value, cast to a fastjson JSONObject, in a new PriceNode.PriceItem. A
 * non-JSONObject value makes the cast throw ClassCastException, while null passes the cast and
 * goes to the constructor.
 */
package com.taobao.android.detail.sdk.model.node;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.utils.EntryConverter;

class PriceDetailConverter implements EntryConverter {
    final PriceNode node;

    PriceDetailConverter(PriceNode priceNode) {
        this.node = priceNode;
    }

    @Override // com.taobao.android.detail.sdk.utils.EntryConverter
    public Object convert(Object obj) {
        return convertToPriceDetail(obj);
    }

    public PriceNode.PriceItem convertToPriceDetail(Object obj) {
        return new PriceNode.PriceItem((JSONObject) obj);
    }
}
