/*
 * Converts sibling entries into ComponentModels that use the shared protocol, and drops the owner
 * itself. An entry whose key and ruleId both equal the owner's maps to null, and so does a null
 * entry.
 */
package com.taobao.android.detail.sdk.model.template;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.structure.IProtocol;
import com.taobao.android.detail.sdk.utils.EntryConverter;

class SiblingComponentConverter implements EntryConverter {

    final ComponentModel owner;
    final IProtocol protocol;

    SiblingComponentConverter(ComponentModel owner, IProtocol protocol) {
        this.owner = owner;
        this.protocol = protocol;
    }

    @Override
    public Object convert(Object entry) {
        return this.toComponent(entry);
    }

    public ComponentModel toComponent(Object obj) {
        JSONObject component;
        // owner.key and owner.ruleId must be non-null because equals is called on them. Any entry
        // that is not a JSONObject throws ClassCastException.
        return obj == null ? null : (
                (owner.key.equals((component = (JSONObject) obj).getString("key")) && owner.ruleId.equals(component.getString("ruleId")))
                        ? null
                        : new ComponentModel(component, protocol));
    }
}
