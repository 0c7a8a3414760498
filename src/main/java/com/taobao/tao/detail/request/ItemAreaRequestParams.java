/*
 * Turns an item id and an area id into request parameters under the keys itemId and areaId.
 */
package com.taobao.tao.detail.request;

import com.taobao.verify.Verifier;

import java.util.HashMap;

public class ItemAreaRequestParams implements MtopRequestParams {

    private String itemId;
    private String areaId;

    public ItemAreaRequestParams(String num, String areanum) {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.itemId = num;
        this.areaId = areanum;
    }

    @Override
    public HashMap<String, String> toMap() {
        // Null values are skipped, so the map holds zero, one or two entries.
        HashMap<String, String> HashMap = new HashMap<String, String>();
        if (this.itemId != null) {
            HashMap.put("itemId", this.itemId);
        }
        if (this.areaId != null) {
            HashMap.put("areaId", this.areaId);
        }
        return HashMap;
    }
}
