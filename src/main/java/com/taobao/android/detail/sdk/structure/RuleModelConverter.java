/*
 * Adapts the generic EntryConverter interface so that it builds RuleModel objects from parsed JSON
 * entries.
 */
package com.taobao.android.detail.sdk.structure;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.template.RuleModel;
import com.taobao.android.detail.sdk.utils.EntryConverter;

class RuleModelConverter implements EntryConverter {

    final ApplicationInfoCallback structure;

    /* package */ RuleModelConverter(ApplicationInfoCallback structure) {
        this.structure = structure;

    }

    @Override
    public Object convert(Object entry) {
        return toRuleModel(entry);
    }


    public RuleModel toRuleModel(Object entry) {
        // Each entry must be a fastjson JSONObject, or the cast throws ClassCastException. A null
        // entry reaches the constructor as null.
        return new RuleModel(((JSONObject) entry));
    }
}
