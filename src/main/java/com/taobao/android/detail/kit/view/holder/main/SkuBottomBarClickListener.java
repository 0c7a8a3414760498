/*
 * Click handler that opens the SKU bottom bar by posting a SkuBottomBarEvent. It picks the bar
 * style and button backgrounds from flags on the holder's data, cast to ExtendedSubModel. After
 * posting, it records the click with ActionTracker.
 */
package com.taobao.android.detail.kit.view.holder.main;


import com.taobao.android.detail.kit.R;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.taobao.android.detail.kit.market.ActionTracker;
import com.taobao.android.detail.sdk.event.params.SkuBottomBarStyleDTO;
import com.taobao.android.detail.sdk.event.sku2.SkuBottomBarEvent;
import com.taobao.android.detail.sdk.utils.ColorUtils;
import com.taobao.android.detail.sdk.vmodel.main.ExtendedSubModel;
import com.taobao.android.trade.event.EventCenter;

class SkuBottomBarClickListener implements View.OnClickListener {
    final SkuBottomBarHolder holder;

    SkuBottomBarClickListener(SkuBottomBarHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Without data, the default add-to-cart-and-buy style is sent with no custom backgrounds.
        SkuBottomBarStyleDTO style = SkuBottomBarStyleDTO.ADD_CART_AND_BUY;

        if(holder.data != null && ((ExtendedSubModel)holder.data).cartOnly){
            style = SkuBottomBarStyleDTO.ADD_CART_ONLY;
        }

        // This is checked after cartOnly, so confirmBuy wins when both flags are set.
        if(holder.data != null && ((ExtendedSubModel)holder.data).confirmBuy){
            style = SkuBottomBarStyleDTO.CONFIRM;
        }

        SkuBottomBarEvent event = new SkuBottomBarEvent(style);
        // Gradient mode gives the buy and confirm buttons an orange drawable and the cart button a
        // yellow one.
        if(holder.data != null && ((ExtendedSubModel)holder.data).needOpenGradient){
            event.buyBtnBg = ContextCompat.getDrawable(holder.context, R.drawable.detail_gradient_color_orange);
            event.confirmBtnBg = ContextCompat.getDrawable(holder.context, R.drawable.detail_gradient_color_orange);
            event.cartBtnBg = ContextCompat.getDrawable(holder.context, R.drawable.detail_gradient_color_yellow);
        }
        // Presale replaces only the buy background: a presale drawable in gradient mode, and
        // otherwise a flat rectangle in one fixed color.
        if(holder.data != null && ((ExtendedSubModel)holder.data).onPreSaleFlag){
            if(((ExtendedSubModel)holder.data).needOpenGradient){
                event.buyBtnBg = ContextCompat.getDrawable(holder.context, R.drawable.detail_bottombar_presale_buy_bg);
            }else{
                StateListDrawable backgroundState = new StateListDrawable();
                ShapeDrawable grayShape = new ShapeDrawable(new RectShape());
                // Both state shapes use this same color, so the pressed and default states look
                // alike.
                int color = ColorUtils.parseColor("#7555f4");
                grayShape.getPaint().setColor(color);
                backgroundState.addState(new int[]{}, grayShape);
                ShapeDrawable darkShape = new ShapeDrawable(new RectShape());
                darkShape.getPaint().setColor(color);
                backgroundState.addState(new int[]{android.R.attr.state_pressed,android.R.attr.state_enabled},darkShape);
                event.buyBtnBg = backgroundState;
            }
        }
        // The event is posted before tracking, and both use the holder's context.
        EventCenter.post(holder.context, event);
        ActionTracker.trackClickOpenSkuView(holder.context);
    }
}
