/*
 * BaseOutDo subclass whose getData returns the data field, a FetchCouponResult, as an Object.
 */
package com.taobao.android.detail.sdk.request.coupon;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * 请求领取优惠券返回类
 */
public class FetchCouponResultOutDo_ extends BaseOutDo {

    public FetchCouponResult data;

    @Override
    public Object getData() {
        return data;
    }

}
