/*
 * Opens the shop promotion fragment that lists the owning holder's promotions when a view is
 * clicked, then records the click through the tracker.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.taobao.android.detail.kit.fragment.ShopPromotionFragment;
import com.taobao.android.detail.kit.market.ClickTracker;

class ShopPromotionClickListener implements View.OnClickListener {

    final ShopPromotionViewHolder owner;

    ShopPromotionClickListener(ShopPromotionViewHolder holder) {
        owner = holder;
    }

    @Override
    public void onClick(View v) {
        // Does nothing unless there are promotions to show and the context is a FragmentActivity,
        // because the fragment launcher takes a FragmentActivity as its host.
        if (owner.promotions != null && !owner.promotions.isEmpty() && owner.mContext != null && owner.mContext instanceof FragmentActivity) {
            ShopPromotionFragment.startFragment((FragmentActivity) owner.mContext, "店铺优惠", owner.promotions, null, null, null);
            ClickTracker.trackClickShopPromotionView(owner.mContext);
        }
    }
}
