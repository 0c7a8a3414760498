/*
 * Response body holder for the coupon list call. The data field receives the parsed
 * CouponListModel, and getData returns it as that type.
 */
package com.taobao.tao.detail.request;

import com.taobao.tao.detail.model.coupon.CouponListModel;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * 优惠券列表接口返回数据
 */
public class CouponListResult extends BaseOutDo{
    private CouponListModel data;

    @Override
    public CouponListModel getData() {
        return data;
    }

    public void setData(CouponListModel data) {
        this.data = data;
    }
}
