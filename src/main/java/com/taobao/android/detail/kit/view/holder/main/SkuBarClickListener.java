/*
 * Turns a tap on the SKU bar into a SkuBottomBarEvent posted on the holder context's event bus,
 * then records the click with ActionTracker. The bar style comes from flags on the holder's data,
 * read at click time so the latest bind applies. Button backgrounds are filled in only when the
 * gradient or presale flag is set; otherwise they stay as the event constructor left them.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.market.ActionTracker;
import com.taobao.android.detail.sdk.event.params.SkuBottomBarStyleDTO;
import com.taobao.android.detail.sdk.event.sku2.SkuBottomBarEvent;
import com.taobao.android.detail.sdk.utils.ColorUtils;
import com.taobao.android.trade.event.EventCenter;

class SkuBarClickListener implements View.OnClickListener {

    /**
     * The holder whose data and context are read on every click. When its data is null, the style
     * stays add-cart-and-buy and no backgrounds are set.
     */
    final SkuHolder holder;

    SkuBarClickListener(SkuHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Later assignments win, so confirmBuy takes precedence over cartOnly, and cartOnly over
        // add-cart-and-buy.
        SkuBottomBarStyleDTO style = SkuBottomBarStyleDTO.ADD_CART_AND_BUY;
        style = (holder.data != null && holder.data.cartOnly) ? SkuBottomBarStyleDTO.ADD_CART_ONLY : style;
        style = (holder.data != null && holder.data.confirmBuy) ? SkuBottomBarStyleDTO.CONFIRM : style;
        SkuBottomBarEvent params = new SkuBottomBarEvent(style);
        //渐变色按钮背景
        if (holder.data != null && holder.data.needOpenGradient) {
            params.buyBtnBg = ContextCompat.getDrawable(holder.context, R.drawable.detail_gradient_color_orange);
            params.confirmBtnBg = ContextCompat.getDrawable(holder.context, R.drawable.detail_gradient_color_orange);
            // Buy and confirm get orange and cart gets yellow; the presale block below may still
            // replace the buy background.
            params.cartBtnBg = ContextCompat.getDrawable(holder.context, R.drawable.detail_gradient_color_yellow);
        }

        // Presale overrides the buy background: the presale gradient when gradients are on,
        // otherwise a solid color.
        if (holder.data != null && holder.data.onPreSaleFlag) {
            // No null check is needed here because the enclosing condition already required data
            // to be non-null.
            if (holder.data.needOpenGradient) {
                //预售渐变色
                params.buyBtnBg = ContextCompat.getDrawable(holder.context, R.drawable.detail_bottombar_presale_buy_bg);
            } else {
                StateListDrawable drawable = new StateListDrawable();
                ShapeDrawable sd = new ShapeDrawable(new RectShape());
                int color = ColorUtils.parseColor("#7555f4");
                sd.getPaint().setColor(color);
                // The empty state set matches any state. The pressed entry below uses the same
                // color.
                drawable.addState(new int[]{}, sd);

                // A new ShapeDrawable is built rather than reusing sd, so the pressed entry has
                // its own drawable instance.
                sd = new ShapeDrawable(new RectShape());
                sd.getPaint().setColor(color);
                drawable.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, sd);
                params.buyBtnBg = drawable;
            }
        }

        EventCenter.post(holder.context,params);

        //埋点：查看购买弹层统计
        ActionTracker.trackClickOpenSkuView(holder.context);
    }

}
