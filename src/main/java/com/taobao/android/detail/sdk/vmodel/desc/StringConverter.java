/*
 * Casts each image entry of a ContentItemConverter item to String. An entry of any other type
 * throws ClassCastException out of the conversion.
 */
package com.taobao.android.detail.sdk.vmodel.desc;

import com.taobao.android.detail.sdk.utils.EntryConverter;

class StringConverter implements EntryConverter {
    final ContentItemConverter owner;

    StringConverter(ContentItemConverter owner) {
        this.owner = owner;
    }

    @Override
    public Object convert(Object entry) {
        return cast(entry);
    }

    public String cast(Object entry) {
        return (String) entry;
    }
}
