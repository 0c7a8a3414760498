/*
 * Holds the identifiers for a rotate-count read and flattens them into a string map. Null fields
 * are skipped and detail_v is always added.
 */
package com.taobao.android.detail.sdk.request.panorama;

import com.taobao.android.trade.boost.request.mtop.MtopRequestParams;

import java.util.HashMap;

public class RotateCountParams implements MtopRequestParams {
    private String fileId;
    private String sellerId;
    private String itemId;
    private String mediaType;

    /**
     * mediaType stays null here, so toMap sends no mediaType key.
     */
    public RotateCountParams(String fileId, String sellerId, String itemId){
        this.fileId = fileId;
        this.sellerId = sellerId;
        this.itemId = itemId;
    }

    public RotateCountParams(String fileId, String sellerId, String itemId,String mediaType){
        this.fileId = fileId;
        this.sellerId = sellerId;
        this.itemId = itemId;
        this.mediaType = mediaType;
    }
    @Override
    public HashMap<String, String> toMap() {
        HashMap<String, String> params = new HashMap<>();
        if(fileId != null) {
            params.put("fileId", fileId);
        }
        if(sellerId != null) {
            params.put("sellerId", sellerId);
        }
        if(itemId != null) {
            params.put("itemId", itemId);
        }
        if(mediaType != null) {
            params.put("mediaType", mediaType);
        }
        // Always present, so the map is never empty even when every field is null.
        params.put("detail_v",
                "3.1.1");
        return params;
    }
}
