/*
 * Handles taps on coupon and HongBao buttons in MarketingFragment's coupon list. The tapped view's
 * tag supplies the marketing entry. The entry goes to the adapter's coupon or HongBao handler and
 * is then reported as a user-track click carrying the fragment's item and Ju IDs.
 */
package com.taobao.ju.android.detail.fragment;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.detail.model.item.MarketingTO;
import com.taobao.ju.track.builder.TrackBuilder2;

/**
 * 为优惠券绑定点击事件
 */
class CouponButtonClickListener implements View.OnClickListener {

    /**
     * The adapter that owns the click handlers; through it the listener reaches the fragment that
     * supplies the tracked item and Ju IDs.
     */
    final MarketingFragment.CouponAdapter couponAdapter;

    CouponButtonClickListener(MarketingFragment.CouponAdapter couponAdapter) {
        this.couponAdapter = couponAdapter;
    }

    @Override
    public void onClick(final View v) {

        // The view's tag must be a MarketingTO or null. Views with no tag are ignored, while a tag
        // of another type throws ClassCastException.
        MarketingTO marketingTO = (MarketingTO) v.getTag();
        if (null != marketingTO) {

            // This is never reassigned, so the tracked URL is null whenever the entry has no
            // button.
            String itemID = null;
            // Every entry that is not a coupon is treated as a HongBao entry.
            if (marketingTO.isCoupon()) {
                // 处理优惠券的点击事件
                couponAdapter.onCouponClick(v, marketingTO);

                //优惠券
                UserTrack.click(v, TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_BTN_Coupon).add(ParamType.PARAM_ITEM_ID.name,
                        couponAdapter.fragment.mItemId).add(ParamType.PARAM_JU_ID.name, couponAdapter.fragment.mJuId).add(
                        ParamType.PARAM_TITLE.name, marketingTO.button == null ? null : marketingTO.button.msgDisplay), true);
            } else {
                // The HongBao click is tracked with extra URL and type fields; the title and URL
                // both tolerate a missing button.
                couponAdapter.onHongBaoClick(v, marketingTO);
                //红包
                UserTrack.click(v, TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_BTN_Activity).add(ParamType.PARAM_ITEM_ID.name,
                        couponAdapter.fragment.mItemId).add(ParamType.PARAM_JU_ID.name, couponAdapter.fragment.mJuId).add(
                        ParamType.PARAM_TITLE.name, marketingTO.button == null ? null : marketingTO.button.msgDisplay).add(
                        ParamType.PARAM_URL.name, marketingTO.button == null ? itemID : marketingTO.button.link).add(
                        ParamType.PARAM_TYPE.name, marketingTO.type), true);
            }
        }
    }
}
