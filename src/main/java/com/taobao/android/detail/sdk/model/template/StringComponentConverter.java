/*
 * Turns string entries into ComponentModels that share the owner's protocol and this converter's
 * params. A null entry yields null.
 */
package com.taobao.android.detail.sdk.model.template;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.utils.EntryConverter;

class StringComponentConverter implements EntryConverter {

    final ComponentModel owner;
    final JSONObject params;

    StringComponentConverter(ComponentModel owner, JSONObject params) {
        this.owner = owner;
        this.params = params;
    }

    @Override
    public Object convert(Object entry) {
        return this.toComponent(entry);
    }

    public ComponentModel toComponent(Object entry) {
        // Entries must be Strings or null, because any other type throws ClassCastException at
        // this cast.
        String value = (String) entry;
        return value == null ? null : new ComponentModel(value, owner.protocol, params);
    }
}
