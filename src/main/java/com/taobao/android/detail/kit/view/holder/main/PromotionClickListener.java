/*
 * Opens the shop promotion list when the promotion entry of a ShopPromotionHolder is clicked, then
 * records the click through ActionTracker.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.taobao.android.detail.kit.fragment.ShopPromotionFragment;
import com.taobao.android.detail.kit.market.ActionTracker;

class PromotionClickListener implements View.OnClickListener {

    final ShopPromotionHolder owner;

    PromotionClickListener(ShopPromotionHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The holder's list is read when the click happens, so it is the one from the latest
        // fillData. Nothing happens if the list is null or empty, or if the context is not a
        // FragmentActivity, because startFragment takes one.
        if (owner.promotionList != null && !owner.promotionList.isEmpty() && owner.context != null && owner.context instanceof FragmentActivity) {
            ShopPromotionFragment.startFragment((FragmentActivity) owner.context, "店铺优惠", owner.promotionList);
            ActionTracker.trackClickShopPromotionView(owner.context);
        }
    }
}
