/*
 * BaseOutDo subclass whose getData returns the data field, a FetchShopCouponRequestResult, as an
 * Object.
 */
package com.taobao.android.detail.sdk.request.coupon;

import mtopsdk.mtop.domain.BaseOutDo;

public class FetchShopCouponRequestResultOutDo_ extends BaseOutDo {

    public FetchShopCouponRequestResult data;

    @Override
    public Object getData() {
        return data;
    }
}
