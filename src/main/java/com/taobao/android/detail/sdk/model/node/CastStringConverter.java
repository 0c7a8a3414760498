/*
 * Implements EntryConverter by casting each entry value to String. A null value passes through as
 * null, and any non-String value makes the cast throw ClassCastException.
 */
package com.taobao.android.detail.sdk.model.node;

import com.taobao.android.detail.sdk.utils.EntryConverter;

class CastStringConverter implements EntryConverter {
    final NodeBundle node;

    CastStringConverter(NodeBundle node) {
        this.node = node;
    }

    @Override // com.taobao.android.detail.sdk.utils.EntryConverter
    public Object convert(Object obj) {
        return castToString(obj);
    }

    public String castToString(Object obj) {
        return (String) obj;
    }
}
