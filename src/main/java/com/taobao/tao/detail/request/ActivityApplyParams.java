/*
 * Carries a seller id, an activity id and an apply channel, and turns them into the string map an
 * Mtop request sends. Any value that is null is left out of the map.
 */
package com.taobao.tao.detail.request;

import java.util.HashMap;

public class ActivityApplyParams implements MtopRequestParams {

    private String activityId;
    private String sellerId;
    private String applyChannel;
    /**
     * The arguments run seller id, activity id, channel, which is not the order the fields are
     * declared in.
     */
    public ActivityApplyParams(String sellerId, String activityId, String applyChannel){
        this.activityId = activityId;
        this.sellerId = sellerId;
        this.applyChannel = applyChannel;
    }


    @Override
    public HashMap<String, String> toMap() {
        HashMap<String, String> params = new HashMap<String, String>();
        if(sellerId != null){
            params.put("sellerId", sellerId);
        }
        if(activityId != null){
            params.put("activityId", activityId);
        }

        if(applyChannel != null){
            params.put("applyChannel", applyChannel);
        }
        return params;
    }
}
