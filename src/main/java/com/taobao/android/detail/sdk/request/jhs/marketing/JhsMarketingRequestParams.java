/*
 * Request parameters for the marketing query, carrying only the item id given at construction.
 */
package com.taobao.android.detail.sdk.request.jhs.marketing;

import com.taobao.android.detail.sdk.request.BaseRequestParams;

import java.io.Serializable;

public class JhsMarketingRequestParams extends BaseRequestParams implements Serializable {

    private String itemId;

    public JhsMarketingRequestParams(String itemId) {
        this.itemId = itemId;
    }

}
