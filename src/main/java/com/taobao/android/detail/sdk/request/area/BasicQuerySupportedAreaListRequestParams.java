/*
 * Holds the item id, area id and optional extra parameters for an area-list query and flattens
 * them into a string map for the request; the area-list param classes extend it unchanged.
 */
package com.taobao.android.detail.sdk.request.area;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.request.BaseRequestParams;
import com.taobao.android.trade.boost.request.mtop.MtopRequestParams;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class BasicQuerySupportedAreaListRequestParams extends BaseRequestParams implements MtopRequestParams,
        Serializable {

    public BasicQuerySupportedAreaListRequestParams(String itemId, String areaId) {
        this.id = itemId;
        this.areaId = areaId;
    }

    public String id;
    public String areaId;
    public Map<String,String> extParam;

    @Override
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<String, String>();
       // Extra parameters go in first, so a non-empty id, areaId or inherited detail_v overwrites
       // a key of the same name: extParam {id=1, x=y} with id 2 yields {id=2, x=y}.
       if(extParam!=null&&extParam.size()>0){
         map.putAll(extParam);
       }
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
        }
        if (!TextUtils.isEmpty(areaId)) {
            map.put("areaId", areaId);
        }

        if (!TextUtils.isEmpty(detail_v)) {
            map.put("detail_v", detail_v);
        }

        return map;
    }

}
