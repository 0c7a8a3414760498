/*
 * Builds request parameters for an item number id plus an action, with the action wrapped inside
 * an exParams JSON string.
 */
package com.taobao.tao.detail.request;

import com.alibaba.fastjson.JSONObject;
import com.taobao.verify.Verifier;

import java.util.HashMap;

public class ItemActionRequestParams implements MtopRequestParams {

    private String itemNumId;
    private String action;

    public ItemActionRequestParams(String num, String action) {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.itemNumId = num;
        this.action = action;
    }

    @Override
    public HashMap<String, String> toMap() {
        HashMap<String, String> HashMap = new HashMap<String, String>();
        if (this.itemNumId != null) {
            HashMap.put("itemNumId", this.itemNumId);
        }
        // The action is nested as a one-entry map serialized to JSON, so action x gives exParams
        // {"action":"x"}; a null action omits exParams altogether.
        if(action != null){
            java.util.HashMap<String, String> parambox = new java.util.HashMap<String, String>();
            parambox.put("action", action);
            HashMap.put("exParams", JSONObject.toJSONString(parambox));
        }
        return HashMap;
    }
}
