/*
 * Builds the string map sent for a supported-area list query. Extension entries go in first, then
 * the non-empty id, areaId and inherited detail_v values. Because the fixed keys are written after
 * extParam, they override any extension entry with the same key. Empty or null fields are left out
 * rather than sent blank.
 */
package com.taobao.android.detail.sdk.request.area;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.request.BaseRequestParams;
import com.taobao.android.trade.boost.request.mtop.MtopRequestParams;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 区域请求参数
 */
public class BasicQuerySupportedAreaListRequestParams extends BaseRequestParams implements MtopRequestParams,Serializable {

    /*********************************
     * required parameters
     *********************************/
    public String id;
    public String areaId;//区域ID
    /** 扩展参数 */
    public Map<String, String> extParam;


    public BasicQuerySupportedAreaListRequestParams(String id, String areaId){
        this.id=id;
        this.areaId=areaId;
    }

    @Override
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<String, String>();

        // A null or empty extParam adds nothing to the map.
        if (extParam != null && extParam.size() > 0) {
            map.putAll(extParam);
        }

        // TextUtils.isEmpty treats null and "" alike, so either one skips the key.
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
        }
        if(!TextUtils.isEmpty(areaId)){
            map.put("areaId", areaId);
        }
        if (!TextUtils.isEmpty(detail_v)) {
            map.put("detail_v", detail_v);
        }
        return map;
    }

}
