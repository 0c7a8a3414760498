/*
 * Handles clicks on marketing tags shown by the coupon adapter. It reads the MarketingTO stored as
 * the view's tag. Coupon tags go to adapter.onCouponClick and every other tag goes to
 * onHongBaoClick. Each click is then logged as a user-track event carrying the item and Ju ids. A
 * view with a null tag is ignored.
 */
package com.taobao.ju.android.detail.fragment;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.detail.model.item.MarketingTO;
import com.taobao.ju.track.builder.TrackBuilder2;

class MarketingTagClickListener implements View.OnClickListener {
    final MarketingFragment.CouponAdapter adapter;

    MarketingTagClickListener(MarketingFragment.CouponAdapter couponAdapter) {
        this.adapter = couponAdapter;
    }

    @Override
    public void onClick(View view) {
        // The cast requires the tag to be a MarketingTO or null; any other tag type throws
        // ClassCastException.
        MarketingTO tag = (MarketingTO) view.getTag();
        if (tag != null) {
            if (tag.isCoupon()) {
                adapter.onCouponClick(view, tag);
                // The coupon event carries the item id, the Ju id and a title taken from
                // button.msgDisplay, or null when the tag has no button.
                UserTrack.click(view, TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_BTN_Coupon).add(
                        ParamType.PARAM_ITEM_ID.getName(), adapter.fragment.mItemId).add(
                        ParamType.PARAM_JU_ID.getName(), adapter.fragment.mJuId).add(ParamType.PARAM_TITLE.getName(),
                                                                                     tag.button == null ? null
                                                                                             : tag.button.msgDisplay),
                                     true);
            } else {
                adapter.onHongBaoClick(view, tag);
                // The activity event adds the button link as the url and the tag type boxed as an
                // Integer; a tag without a button sends null for both title and url.
                UserTrack.click(view,
                                      TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_BTN_Activity).add(
                                              ParamType.PARAM_ITEM_ID.getName(),
                                              this.adapter.fragment.mItemId).add(
                                              ParamType.PARAM_JU_ID.getName(), this.adapter.fragment.mJuId).add(
                                              ParamType.PARAM_TITLE.getName(),
                                              tag.button == null ? null
                                                      : tag.button.msgDisplay).add(ParamType.PARAM_URL.getName(),
                                                                                   tag.button == null ? null
                                                                                           : tag.button.link).add(ParamType.PARAM_TYPE.getName(),
                                                                                                                  Integer.valueOf(
                                                                                                                          tag.type)),
                                      true);
            }
        }
    }
}
