/*
 * Holds the seller id, activity id and apply channel for claiming a shop coupon. Compared with the
 * plain coupon claim parameters, it adds the channel.
 */
package com.taobao.android.detail.sdk.request.coupon;

import com.taobao.android.detail.sdk.request.BaseRequestParams;

import java.io.Serializable;

/**
 * 领取优惠券请求参数
 */
public class FetchShopCouponRequestParams extends BaseRequestParams implements Serializable {

    /*********************************
     * required parameters
     *********************************/
    /** 卖家 id */
    public String sellerId;

    /** 活动 id */
    public String activityId;

    /** 活动渠道 id */
    public String applyChannel;

    /**
     * The arguments are stored as given, in this order, with no null or empty checks.
     */
    public FetchShopCouponRequestParams(String sellerId, String activityId, String applyChannel) {
        this.sellerId = sellerId;
        this.activityId = activityId;
        this.applyChannel = applyChannel;
    }
}
