/*
 * Turns an id and an area id into a request parameter map under the keys id and areaId.
 */
package com.taobao.tao.detail.request;

import com.taobao.verify.Verifier;

import java.util.HashMap;

public class IdAreaRequestParams implements MtopRequestParams {

    private String idValue;
    private String areaIdValue;

    public IdAreaRequestParams(String num, String areanum) {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.idValue = num;
        this.areaIdValue = areanum;
    }

    @Override
    public HashMap<String, String> toMap() {
        // Each key is added only when its value is non-null, so two nulls give an empty map rather
        // than null entries.
        HashMap<String, String> HashMap = new HashMap<String, String>();
        if (this.idValue != null) {
            HashMap.put("id", this.idValue);
        }
        if (this.areaIdValue != null) {
            HashMap.put("areaId", this.areaIdValue);
        }
        return HashMap;
    }
}
