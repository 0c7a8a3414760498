/*
 * Bundles seller, activity and channel strings as parameters for a shop coupon fetch, on top of
 * the base request parameters.
 */
package com.taobao.android.detail.sdk.request.coupon;

import com.taobao.android.detail.sdk.request.BaseRequestParams;

import java.io.Serializable;

public class FetchShopCouponRequestParams extends BaseRequestParams implements Serializable {
    public String sellerId;
    public String activityId;
    public String applyChannel;

    /**
     * Stores each argument as given, with no null or format checks.
     */
    public FetchShopCouponRequestParams(String sellerId, String activityId, String applyChannel) {
        this.sellerId = sellerId;
        this.activityId = activityId;
        this.applyChannel = applyChannel;
    }
}
