/*
 * Holds the fields of a rotate-count increment and flattens them into a string map for the
 * request. Unset values are left out, and a detail_v entry is always added.
 */
package com.taobao.android.detail.sdk.request.panorama;

import com.taobao.android.trade.boost.request.mtop.MtopRequestParams;

import java.util.HashMap;
import java.util.Map;

public class IncreaseRotateCountParams implements MtopRequestParams {
    private String fileId;
    private String sellerId;
    private String itemId;
    /**
     * A signed increment. toMap treats zero as unset.
     */
    private int addition;            //增量rotateCount
    private String mediaType;

    /**
     * Leaves mediaType null, so toMap omits that key.
     */
    public IncreaseRotateCountParams(String fileId, String sellerId, String itemId, int addition){
        this.fileId = fileId;
        this.sellerId = sellerId;
        this.itemId = itemId;
        this.addition = addition;
    }

    public IncreaseRotateCountParams(String fileId, String sellerId, String itemId, int addition,String mediaType){
        this.fileId = fileId;
        this.sellerId = sellerId;
        this.itemId = itemId;
        this.addition = addition;
        this.mediaType = mediaType;
    }
    @Override
    public Map<String, String> toMap() {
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
        // A zero addition is never sent. For example, 3 becomes "3" and -2 becomes "-2".
        if(addition != 0) {
            params.put("addition", String.valueOf(addition));
        }
        if(mediaType != null) {
            params.put("mediaType", mediaType);
        }
        // Added on every call whatever the fields hold, so the map always has at least this key.
        params.put("detail_v",
                "3.1.1");
        return params;
    }
}
