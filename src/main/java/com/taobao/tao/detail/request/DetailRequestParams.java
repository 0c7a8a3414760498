/*
 * Builds the parameter map for a detail request from an item number id and optional extra
 * parameters, always including the DetailConstants pair.
 */
package com.taobao.tao.detail.request;

import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.newsku.util.NewSkuUtils;
import com.taobao.verify.Verifier;

import java.util.HashMap;
import java.util.Map;

public class DetailRequestParams implements MtopRequestParams {

    private String itemNumId;

    /**
     * Refers to the caller's map itself, so later changes to that map show up in toMap.
     */
    private Map<String, String> exParams;

    public DetailRequestParams(String num, HashMap<String, String> activityExParams) {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.itemNumId = num;
        exParams = activityExParams;
    }

    @Override
    public HashMap<String, String> toMap() {
        // Null ids are left out; exParams is sent as one JSON string, so {a=1} becomes exParams
        // mapped to {"a":"1"}, and it is skipped when NewSkuUtils.isEmpty reports it empty.
        HashMap<String, String> HashMap = new HashMap<String, String>();
        HashMap.put(DetailConstants.K_DETAIL_TTID, DetailConstants.V_DETAIL_TTId);
        if (this.itemNumId != null) {
            HashMap.put("itemNumId", this.itemNumId);
        }
        if (!NewSkuUtils.isEmpty(exParams)) {
            HashMap.put("exParams", JSONObject.toJSONString(exParams));
        }
        return HashMap;
    }

}
