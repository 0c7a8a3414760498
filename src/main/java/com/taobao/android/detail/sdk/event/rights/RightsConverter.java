/*
 * Used by RightsEvent when it parses its items array: DataUtils.convertJSONArray calls convert on
 * each element, and this class wraps that element in a RightsNode.RightItem.
 */
package com.taobao.android.detail.sdk.event.rights;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.node.RightsNode;
import com.taobao.android.detail.sdk.utils.EntryConverter;

/**
 * Turns each items element into a RightsNode.RightItem.
 */
class RightsConverter implements EntryConverter {
    final RightsEvent event;

    RightsConverter(RightsEvent event) {
        this.event = event;
    }

    @Override
    public Object convert(Object source) {
        return toRights(source);
    }

    /**
     * Casts without checking, so an element that is not a JSONObject throws ClassCastException.
     */
    public RightsNode.RightItem toRights(Object object) {
        return new RightsNode.RightItem((JSONObject) object);
    }

}
