package com.taobao.tao.detail.request;

import com.taobao.verify.Verifier;

import java.util.HashMap;

public class ServiceIdsRequestParams implements MtopRequestParams {

    private String serviceIds;

    public ServiceIdsRequestParams(String serviceIds) {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.serviceIds = serviceIds;
    }

    @Override
    public HashMap<String, String> toMap() {
        HashMap<String, String> HashMap = new HashMap<String, String>();
        if (this.serviceIds != null) {
            HashMap.put("serviceIds", this.serviceIds);
        }
        // "model" is always "Detail", even when serviceIds is null and left out.
        HashMap.put("model", "Detail");
        return HashMap;
    }

}
