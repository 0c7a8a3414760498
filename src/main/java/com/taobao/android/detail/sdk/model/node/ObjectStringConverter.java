/*
 * Renders any entry value as text with String.valueOf. Null becomes the four-character string
 * "null", and other objects use their toString.
 */
package com.taobao.android.detail.sdk.model.node;

import com.taobao.android.detail.sdk.utils.EntryConverter;

class ObjectStringConverter implements EntryConverter {
    final NodeBundle node;

    ObjectStringConverter(NodeBundle node) {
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
