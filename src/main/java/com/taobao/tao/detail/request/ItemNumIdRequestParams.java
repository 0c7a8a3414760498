/*
 * Wraps a single item number id as request parameters under the key itemNumId.
 */
package com.taobao.tao.detail.request;

import com.taobao.verify.Verifier;

import java.util.HashMap;

public class ItemNumIdRequestParams implements MtopRequestParams {

    private String itemNumId;

    public ItemNumIdRequestParams(String num) {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.itemNumId = num;
    }

    @Override
    public HashMap<String, String> toMap() {
        // A null id yields an empty map rather than an entry with a null value.
        HashMap<String, String> HashMap = new HashMap<String, String>();
        if (this.itemNumId != null) {
            HashMap.put("itemNumId", this.itemNumId);
        }
        return HashMap;
    }
}
