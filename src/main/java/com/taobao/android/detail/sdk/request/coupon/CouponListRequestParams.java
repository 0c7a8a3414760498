/*
 * Holds the seller id for a coupon-list query on top of the inherited request parameters. The
 * constructor stores it as given, without checking for null or empty.
 */
package com.taobao.android.detail.sdk.request.coupon;

import com.taobao.android.detail.sdk.request.BaseRequestParams;

import java.io.Serializable;

/**
 * 查询优惠券请求参数
 */
public class CouponListRequestParams extends BaseRequestParams implements Serializable {

    /*********************************
     * required parameters
     *********************************/
    /** 商家 id */
    public String sellerId;

    public CouponListRequestParams(String sellerId) {
        this.sellerId = sellerId;
    }

}
