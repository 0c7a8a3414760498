/*
 * Turns each entry value into a PriceNode.NullablePrice built from it as a fastjson JSONObject. A
 * null value is returned as null, so no object is built for it.
 */
package com.taobao.android.detail.sdk.model.node;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.utils.EntryConverter;

class NullablePriceConverter implements EntryConverter {
    final PriceNode node;

    NullablePriceConverter(PriceNode priceNode) {
        this.node = priceNode;
    }

    @Override // com.taobao.android.detail.sdk.utils.EntryConverter
    public Object convert(Object obj) {
        return convertToNullablePrice(obj);
    }

    public PriceNode.NullablePrice convertToNullablePrice(Object obj) {
        if (obj == null) {
            return null;
        }
        // A non-null value must be a JSONObject, or the cast throws ClassCastException.
        return new PriceNode.NullablePrice((JSONObject) obj);
    }
}
