/*
 * Response body holder for coupon claims, used by both FetchCouponRequestClient and
 * FetchShopCouponRequestClient. getData returns the parsed CouponInfo.
 */
package com.taobao.tao.detail.request;

import com.taobao.tao.detail.model.coupon.CouponInfo;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * 领取优惠券结果
 */
public class FetchCouponResult extends BaseOutDo {
    private CouponInfo data;

    @Override
    public CouponInfo getData() {
        return data;
    }

    public void setData(CouponInfo data) {
        this.data = data;
    }
}
