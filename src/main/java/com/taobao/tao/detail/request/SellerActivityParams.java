/*
 * Packs a seller id and an activity id into a request map. Either key is skipped when its value is
 * null, so both may be absent.
 */
package com.taobao.tao.detail.request;

import java.util.HashMap;

public class SellerActivityParams implements MtopRequestParams {

    private String sellerId;
    private String activityId;
    public SellerActivityParams(String sellerId, String activityId){
        this.sellerId = sellerId;
        this.activityId = activityId;
    }


    @Override
    public HashMap<String, String> toMap() {
        // With both values null, the map comes back empty.
        HashMap<String, String> params = new HashMap<String, String>();
        if(sellerId != null){
            params.put("sellerId", sellerId);
        }
        if(activityId != null){
            params.put("activityId", activityId);
        }
        return params;
    }
}
