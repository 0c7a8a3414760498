/*
 * Converts each entry value to text with String.valueOf. A null value becomes the literal string
 * "null", and any other object becomes its toString result.
 */
package com.taobao.android.detail.sdk.model.node;

import com.taobao.android.detail.sdk.utils.EntryConverter;

class ValueStringConverter implements EntryConverter {
    final NodeBundle node;

    ValueStringConverter(NodeBundle node) {
        this.node = node;
    }

    @Override // com.taobao.android.detail.sdk.utils.EntryConverter
    public Object convert(Object obj) {
        return convertToString(obj);
    }

    public String convertToString(Object obj) {
        return String.valueOf(obj);
    }
}
