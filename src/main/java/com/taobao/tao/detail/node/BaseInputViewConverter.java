/*
 * Turns one JSON entry into a BaseInputView. convert delegates to convertInputView, which casts
 * the entry to a fastjson JSONObject and copies its type, key and data fields, with null strings
 * replaced through nullToEmpty.
 */
package com.taobao.tao.detail.node;

import com.alibaba.fastjson.JSONObject;
import com.taobao.detail.domain.component.BaseInputView;
import com.taobao.tao.detail.util.EntryConverter;
import com.taobao.tao.detail.util.JsonConverters;

class BaseInputViewConverter implements EntryConverter {
    final SkuBaseNode node;

    BaseInputViewConverter(SkuBaseNode node) {
        this.node = node;
    }

    @Override
    public Object convert(Object entry) {
        return convertInputView(entry);
    }

    public BaseInputView convertInputView(Object entry) {
        BaseInputView result = new BaseInputView();
        // An entry that is not a JSONObject fails this cast with ClassCastException.
        JSONObject o = (JSONObject) entry;
        // fastjson's getIntValue yields 0 for a missing "type", so an absent type reads the same
        // as 0.
        result.type = o.getIntValue("type");
        result.key = JsonConverters.nullToEmpty(o.getString("key"));
        result.data = JsonConverters.nullToEmpty(o.getString("data"));
        return result;
    }
}
