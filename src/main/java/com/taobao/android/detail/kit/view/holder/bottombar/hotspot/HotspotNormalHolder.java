/*
 * Bottom bar with buy and add-to-cart buttons whose labels and enabled flags come from the view
 * model. Clicks only post events on the context's event bus, a buy request or an add-to-cart, and
 * leave the handling to subscribers.
 */
package com.taobao.android.detail.kit.view.holder.bottombar.hotspot;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.detail.kit.ResourceIds;
import com.taobao.android.detail.kit.track.TrackUtils;
import com.taobao.android.detail.sdk.event.basic.AddToCartEvent;
import com.taobao.android.detail.sdk.event.basic.BuyRequestEvent;
import com.taobao.android.detail.sdk.vmodel.secondary.HotItemViewModel;
import com.taobao.android.trade.event.EventBus;

public class HotspotNormalHolder extends BottomBarHolder {
    private TextView buyView;
    private TextView cartView;
    private View rootView;

    public HotspotNormalHolder(Context c, HotItemViewModel ivm) {
        super(c, ivm);
        // Inflated without a parent; BottomBarHolder.handleState supplies the layout params when
        // it adds the view.
        rootView = inflater.inflate(ResourceIds.layout.detail_bottombar_hotspot_normal, null);
        String itemId = ivm.itemId;
        String shopId = ivm.shopId;
        buyView = (TextView) rootView.findViewById(ResourceIds.id.buy);
        buyView.setText(ivm.buyText);
        // A disabled TextView does not respond to taps, so the listener below only reacts when
        // buyEnable is true.
        buyView.setEnabled(ivm.buyEnable);

        buyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.post(context, new BuyRequestEvent());
            }
        });
        cartView = (TextView) rootView.findViewById(ResourceIds.id.cart);
        cartView.setText(ivm.cartText);
        cartView.setEnabled(ivm.cartEnable);
        cartView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The click is tracked before the event is posted, and only this button is
                // tracked.
                TrackUtils.trackClickBottomBarAddToCartButton(context);
                AddToCartEvent ate = new AddToCartEvent();
                EventBus.post(context, ate);
            }
        });
    }

    @Override
    public View getBottomView() {
        return rootView;
    }

}
