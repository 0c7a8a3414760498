/*
 * Response wrapper for the fetch-coupon call; it overrides getData so the payload comes back typed
 * as FetchCouponInfoModel.
 */
package com.taobao.ju.android.detail.model.coupon;

import mtopsdk.mtop.domain.BaseOutDo;

public class FetchCouponInfoResult extends BaseOutDo {
	private FetchCouponInfoModel data;

    @Override
    public FetchCouponInfoModel getData() {
        return data;
    }

    public void setData(FetchCouponInfoModel data) {
        this.data = data;
    }
}
