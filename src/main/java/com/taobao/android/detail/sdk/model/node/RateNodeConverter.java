/*
 * Turns one raw list entry into a RateNode.RateItem under the EntryConverter contract: convert
 * delegates to convertRateNode, which casts the entry to a JSONObject.
 */
package com.taobao.android.detail.sdk.model.node;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.utils.EntryConverter;

class RateNodeConverter implements EntryConverter{
    final RateNode rateNode;

    RateNodeConverter(RateNode rateNode) {
        this.rateNode = rateNode;
    }

    @Override
    public Object convert(Object obj){
        return convertRateNode(obj);
    }

    public RateNode.RateItem convertRateNode(Object obj){
        // Any entry that is not a JSONObject throws ClassCastException.
        return new RateNode.RateItem((JSONObject)obj);
    }
}
