/*
 * Response wrapper for the coupon list call: the parsed payload sits in data, and getData returns
 * it as a CouponInfoModel.
 */
package com.taobao.ju.android.detail.model.coupon;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Desc : 优惠券列表数据接口响应的封装
 */
public class CouponInfoListResult extends BaseOutDo {
	private CouponInfoModel data;

    @Override
    public CouponInfoModel getData() {
        return data;
    }

    public void setData(CouponInfoModel data) {
        this.data = data;
    }
}
