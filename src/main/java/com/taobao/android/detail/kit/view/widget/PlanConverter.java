/*
 * Parses one raw entry into a Plan model for the contract-phone plan view. fastjson parses the
 * entry's toString() text as JSON, so the entry must render as a JSON object.
 */
package com.taobao.android.detail.kit.view.widget;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.network.contractphone.FetchComponentData;
import com.taobao.android.detail.sdk.utils.EntryConverter;

class PlanConverter implements EntryConverter {
    final ContractPhonePlanView planView;

    PlanConverter(ContractPhonePlanView planView) {
        this.planView = planView;
    }

    @Override // com.taobao.android.detail.sdk.utils.EntryConverter
    public Object convert(Object obj) {
        return parsePlan(obj);
    }

    /**
     * A null obj throws NullPointerException from toString() before any parsing starts.
     */
    public FetchComponentData.FetchModel.ComponentData.Plan parsePlan(Object obj) {
        return (FetchComponentData.FetchModel.ComponentData.Plan) JSONObject.parseObject(obj.toString(), FetchComponentData.FetchModel.ComponentData.Plan.class);
    }
}
