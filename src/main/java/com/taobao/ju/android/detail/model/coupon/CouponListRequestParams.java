package com.taobao.ju.android.detail.model.coupon;

import java.io.Serializable;

/**
 * Desc :优惠券 request网络请求需要的参数。
 */
public class CouponListRequestParams implements Serializable{

    /*优惠券列表网路请求参数需要的卖家ID*/
    public String sellerId;
    /**
     * @param sellerId request 请求参数需要的卖家ID
     */
    public CouponListRequestParams(String sellerId) {
        // Stored as given; null or empty is not rejected here.
        this.sellerId = sellerId;
    }
}
