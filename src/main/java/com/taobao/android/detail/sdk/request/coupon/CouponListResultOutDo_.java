/*
 * BaseOutDo subclass whose getData returns the data field, a CouponListResult, as an Object.
 */
package com.taobao.android.detail.sdk.request.coupon;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * 店铺优惠券列表返回类
 */
public class CouponListResultOutDo_ extends BaseOutDo {

    public CouponListResult data;

    @Override
    public Object getData() {
        return data;
    }

}
