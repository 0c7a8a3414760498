/*
 * Click handler for the normal bar's add-to-cart button. Each tap first records a tracking action,
 * then posts a new BottomBarAddCartEvent with the holder's context, leaving the cart work to
 * whatever handles that event.
 */
package com.taobao.android.detail.kit.view.holder.bottombar.holders;

import android.view.View;

import com.taobao.android.detail.kit.market.ActionTracker;
import com.taobao.android.detail.sdk.event.misc.BottomBarAddCartEvent;
import com.taobao.android.trade.event.EventCenter;

class CartClickListener implements View.OnClickListener {

    final NormalBarHolder holder;

    CartClickListener(NormalBarHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ActionTracker.trackClickBottomBarAddToCartButton(this.holder.context);
        BottomBarAddCartEvent addCartEvent = new BottomBarAddCartEvent();
        EventCenter.post(this.holder.context, addCartEvent);
    }
}
