/*
 * Parameters for a marketing action request: item id, action type, id and an attributes string.
 */
package com.taobao.android.detail.sdk.request.jhs.marketingaction;

import com.taobao.android.detail.sdk.request.BaseRequestParams;

import java.io.Serializable;

public class JhsMarketingActionRequestParams extends BaseRequestParams implements Serializable {

    public String type;
    public String id;
    public String itemId;
    public String attributes;

    /**
     * The constructor takes itemId first, then type, id and attributes, which differs from the
     * field order, so callers must pass arguments in this order.
     */
    public JhsMarketingActionRequestParams(String itemId, String type, String id, String attributes) {
        this.type = type;
        this.attributes = attributes;
        this.itemId = itemId;
        this.id = id;
    }

}
