/*
 * Wraps caller parameters for a detail request and adds a fixed detail_v entry.
 */
package com.taobao.ju.android.detail.request;

import com.taobao.android.detail.sdk.request.MtopRequestParams;

import java.util.HashMap;
import java.util.Map;

public class DetailRequestParams implements MtopRequestParams {
    public Map<String,String> params;

    public DetailRequestParams(Map<String,String> params){
        this.params = params;
    }

    @Override
    public HashMap<String, String> toMap() {
        HashMap<String,String> map = new HashMap<String,String>();
        map.put("detail_v","3.1.1");
        if (params != null && ! params.isEmpty()) {
            // Caller entries go in after detail_v, so a caller-supplied detail_v replaces it; null
            // or empty params leave only detail_v.
            map.putAll(params);
        }
        return map;
    }
}
