/*
 * Converts each array element into an InfoHolder.InfoEntry built from it as a JSONObject; an
 * element of any other type throws ClassCastException on the cast.
 */
package com.taobao.android.detail.sdk.vmodel.main;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.utils.EntryConverter;

class JsonItemConverter implements EntryConverter {
    final InfoHolder owner;

    JsonItemConverter(InfoHolder owner) {
        this.owner = owner;
    }

    @Override
    public Object convert(Object item) {
        return toInfoEntry(item);
    }

    public InfoHolder.InfoEntry toInfoEntry(Object item) {
        return new InfoHolder.InfoEntry((JSONObject) item);
    }
}
