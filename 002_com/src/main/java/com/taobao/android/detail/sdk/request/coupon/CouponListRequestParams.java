/*
 * Holds a seller id as request parameters, building on the base request parameter type and marked
 * Serializable.
 */
package com.taobao.android.detail.sdk.request.coupon;

import com.taobao.android.detail.sdk.request.BaseRequestParams;

import java.io.Serializable;

public class CouponListRequestParams extends BaseRequestParams implements Serializable {
    public String sellerId;

    public CouponListRequestParams(String sellerId) {
        this.sellerId = sellerId;
    }
}
