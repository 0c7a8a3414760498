/*
 * Carries the one seller id sent with the shop endorsement query, stored as given.
 */
package com.taobao.android.detail.sdk.request.endorsement;

import com.taobao.android.detail.sdk.request.BaseRequestParams;

import java.io.Serializable;

public class EndorsementRequestParams extends BaseRequestParams implements Serializable {

    public String sellerId;

    public EndorsementRequestParams(String sellerId) {
        this.sellerId = sellerId;
    }

}
