/*
 * Holds the item id and site field sent with the remind request.
 */
package com.taobao.android.detail.sdk.request.jhs;

import com.taobao.android.detail.sdk.request.BaseRequestParams;

import java.io.Serializable;

public class RemindJhsRequestParams extends BaseRequestParams implements Serializable {

    public String itemNumId;
    /**
     * The constructor does not set it, so it stays null unless assigned.
     */
    public String salesSite;

    public RemindJhsRequestParams(String itemId) {
        this.itemNumId = itemId;
    }

}
