/*
 * Holds the item, file and seller ids sent with the Diva relation query; the constructor sets all
 * three public fields as given.
 */
package com.taobao.android.detail.sdk.request.diva;

import com.taobao.android.detail.sdk.request.BaseRequestParams;

import java.io.Serializable;

public class DivaExtraRelationRequest extends BaseRequestParams implements Serializable {

    public String itemId;
    public String fileId;
    public String sellerId;

    public DivaExtraRelationRequest(String itemId, String fileId, String sellerId ) {
        this.itemId = itemId;
        this.fileId = fileId;
        this.sellerId = sellerId;

    }

}
