/*
 * Holds the seller and activity ids needed to claim a coupon, on top of the inherited request
 * parameters.
 */
package com.taobao.android.detail.sdk.request.coupon;

import com.taobao.android.detail.sdk.request.BaseRequestParams;

import java.io.Serializable;

/**
 * 领取优惠券请求参数
 */
public class FetchCouponRequestParams extends BaseRequestParams implements Serializable {

    /*********************************
     * required parameters
     *********************************/
    /** 卖家 id */
    public String sellerId;

    /** 活动 id */
    public String activityId;

    /**
     * Both ids are stored as given; null or empty values are not rejected here.
     */
    public FetchCouponRequestParams(String sellerId, String activityId) {
        this.sellerId = sellerId;
        this.activityId = activityId;
    }
}
