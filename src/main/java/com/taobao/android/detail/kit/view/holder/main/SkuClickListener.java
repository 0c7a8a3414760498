/*
 * Turns a tap into a SKU bottom-bar request: it reads flags and colours from the holder's view
 * model, builds a SkuBottomBarEvent with a bar style and an optional buy-button background, posts
 * it through EventCenter with the holder's context, then records the click with ClickTracker.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.View;

import com.taobao.android.detail.kit.market.ClickTracker;
import com.taobao.android.detail.sdk.event.params.SkuBottomBarStyleDTO;
import com.taobao.android.detail.sdk.event.sku.SkuBottomBarEvent;
import com.taobao.android.trade.event.EventCenter;

class SkuClickListener implements View.OnClickListener {

    /**
     * The holder's mViewModel and mContext are read on each click, so changes made to them after
     * construction take effect.
     */
    final SkuViewHolder owner;

    SkuClickListener(SkuViewHolder holder) {
        owner = holder;
    }

    @Override
    public void onClick(View v) {
        // confirmBuy is checked last, so it wins over cartOnly when both are set.
        SkuBottomBarStyleDTO styleDTO = SkuBottomBarStyleDTO.ADD_CART_AND_BUY;
        // Without a view model, the style stays ADD_CART_AND_BUY and no custom background is
        // built.
        if (owner.mViewModel != null && owner.mViewModel.cartOnly) {
            styleDTO = SkuBottomBarStyleDTO.ADD_CART_ONLY;
        }
        if (owner.mViewModel != null && owner.mViewModel.confirmBuy) {
            styleDTO = SkuBottomBarStyleDTO.CONFIRM;
        }
        SkuBottomBarEvent clickBuyBtnEvent = new SkuBottomBarEvent(styleDTO);
        //自定义购买按钮颜色
        if (owner.mViewModel != null && owner.mViewModel.buyNowBg != 0 && owner.mViewModel.buyNowBgPressed != 0) {
            // This runs only when both colours are non-zero, so a zero in either field leaves
            // buyBtnBg unset.
            StateListDrawable backDrawable = new StateListDrawable();
            ShapeDrawable normalDrawable = new ShapeDrawable(new RectShape());
            normalDrawable.getPaint().setColor(owner.mViewModel.buyNowBg);
            backDrawable.addState(new int[]{}, normalDrawable);
            ShapeDrawable pressedDrawable = new ShapeDrawable(new RectShape());
            pressedDrawable.getPaint().setColor(owner.mViewModel.buyNowBgPressed);
            backDrawable.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, pressedDrawable);
            clickBuyBtnEvent.buyBtnBg = backDrawable;
        }
        EventCenter.post(owner.mContext, clickBuyBtnEvent);
        ClickTracker.trackClickOpenSkuView(owner.mContext);
    }
}
