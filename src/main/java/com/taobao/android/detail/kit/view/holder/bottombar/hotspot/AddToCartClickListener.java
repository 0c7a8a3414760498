/*
 * Handles a tap on the hotspot bottom bar's add-to-cart button. It records the click against the
 * renderer's activity, then posts a new AddToCartEvent through EventCenter for that same activity.
 */
package com.taobao.android.detail.kit.view.holder.bottombar.hotspot;

import android.view.View;

import com.taobao.android.detail.kit.market.ClickTracker;
import com.taobao.android.detail.sdk.event.action.AddToCartEvent;
import com.taobao.android.trade.event.EventCenter;

class AddToCartClickListener implements View.OnClickListener {
    final DefaultStateRenderer holder;

    AddToCartClickListener(DefaultStateRenderer _holder){
        holder = _holder;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackClickBottomBarAddToCartButton(holder.activity);
        AddToCartEvent addToCartEvent = new AddToCartEvent();
        EventCenter.post(holder.activity, addToCartEvent);
    }
}
