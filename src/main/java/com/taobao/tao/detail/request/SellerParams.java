/*
 * Builds a request map holding only sellerId. A null seller id yields an empty map.
 */
package com.taobao.tao.detail.request;

import java.util.HashMap;

public class SellerParams implements MtopRequestParams {

    private String sellerId;
    public SellerParams(String sellerId){
        this.sellerId = sellerId;
    }


    @Override
    public HashMap<String, String> toMap() {
        HashMap<String, String> params = new HashMap<String, String>();
        if(sellerId != null){
            params.put("sellerId", sellerId);
        }
        return params;
    }
}
