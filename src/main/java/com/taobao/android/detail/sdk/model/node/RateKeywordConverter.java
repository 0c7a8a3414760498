/*
 * Builds a new RateNode.RateKeyword from each entry value, cast to a fastjson JSONObject. Any
 * other type fails the cast with ClassCastException, while null reaches the RateKeyword
 * constructor unchanged.
 */
package com.taobao.android.detail.sdk.model.node;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.utils.EntryConverter;

class RateKeywordConverter implements EntryConverter {
    final RateNode node;

    RateKeywordConverter(RateNode rateNode) {
        this.node = rateNode;
    }

    @Override // com.taobao.android.detail.sdk.utils.EntryConverter
    public Object convert(Object obj) {
        return convertToRateKeyword(obj);
    }

    public RateNode.RateKeyword convertToRateKeyword(Object obj) {
        return new RateNode.RateKeyword((JSONObject) obj);
    }
}
