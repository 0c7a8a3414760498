/*
 * Parses one raw entry into an Area model for the contract-phone plan view. fastjson parses the
 * entry's toString() text as JSON, so the entry must render as a JSON object.
 */
package com.taobao.android.detail.kit.view.widget;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.network.contractphone.FetchComponentData;
import com.taobao.android.detail.sdk.utils.EntryConverter;

class AreaConverter implements EntryConverter {
    final ContractPhonePlanView planView;

    AreaConverter(ContractPhonePlanView planView) {
        this.planView = planView;
    }

    @Override // com.taobao.android.detail.sdk.utils.EntryConverter
    public Object convert(Object obj) {
        return parseArea(obj);
    }

    /**
     * A null obj throws NullPointerException from toString() before any parsing starts.
     */
    public FetchComponentData.FetchModel.ComponentData.Area parseArea(Object obj) {
        return (FetchComponentData.FetchModel.ComponentData.Area) JSONObject.parseObject(obj.toString(), FetchComponentData.FetchModel.ComponentData.Area.class);
    }
}
