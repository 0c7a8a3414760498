/*
 * Adapts the generic EntryConverter interface so that it builds ActionModel objects from parsed
 * JSON entries.
 */
package com.taobao.android.detail.sdk.structure;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.template.ActionModel;
import com.taobao.android.detail.sdk.utils.EntryConverter;

class ActionModelConverter implements EntryConverter {

    final ApplicationInfoCallback structure;

    /* package */ ActionModelConverter(ApplicationInfoCallback structure) {
        this.structure = structure;

    }

    @Override
    public Object convert(Object entry) {
        return toActionModel(entry);
    }


    public ActionModel toActionModel(Object entry){
        // Each entry must be a fastjson JSONObject, or the cast throws ClassCastException. A null
        // entry reaches the constructor as null.
        return new ActionModel(((JSONObject) entry));
    }
}
