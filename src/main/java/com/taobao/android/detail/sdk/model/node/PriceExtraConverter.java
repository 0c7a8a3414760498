/*
 * Wraps each entry value, cast to a fastjson JSONObject, in a new PriceNode.PriceExtra. A
 * non-JSONObject value throws ClassCastException at the cast, while null passes the cast and
 * reaches the constructor.
 */
package com.taobao.android.detail.sdk.model.node;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.utils.EntryConverter;

class PriceExtraConverter implements EntryConverter {
    final PriceNode node;

    PriceExtraConverter(PriceNode priceNode) {
        this.node = priceNode;
    }

    @Override // com.taobao.android.detail.sdk.utils.EntryConverter
    public Object convert(Object obj) {
        return convertToPriceExtra(obj);
    }

    public PriceNode.PriceExtra convertToPriceExtra(Object obj) {
        return new PriceNode.PriceExtra((JSONObject) obj);
    }
}
