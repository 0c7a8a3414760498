/*
 * Opens a coupon float layer for a shop cell, and only for events whose id is
 * EVENT_BIZ_SHOW_COUPON. Without network it shows the error toast and returns failure. Otherwise a
 * ShopCell parameter is wrapped in a CouponLayer together with the page track listener of the
 * event's engine, and the engine shows it.
 */
package com.alibaba.android.cart.kit.event.subscriber;

import android.widget.Toast;

import com.alibaba.android.cart.kit.R;
import com.alibaba.android.cart.kit.core.AbsEventSubscriber;
import com.alibaba.android.cart.kit.core.CartEvent;
import com.alibaba.android.cart.kit.event.CartEventType;
import com.alibaba.android.cart.kit.extra.promotion.CouponLayer;
import com.alibaba.android.cart.kit.model.ShopCell;
import com.alibaba.android.cart.kit.protocol.widget.WidgetFactory;
import com.alibaba.android.cart.kit.track.UserTracker;
import com.alibaba.android.cart.kit.utils.NetworkChecker;
import com.taobao.android.trade.event.EventResult;

public class ShowCouponSubscriber extends AbsEventSubscriber {

    @Override
    protected boolean matchesEvent( CartEvent event) {
        // Keeps the base class match and adds the event id test, so both must pass.
        return super.matchesEvent(event) && event.getEventId() == CartEventType.EVENT_BIZ_SHOW_COUPON;
    }

    @Override
    protected EventResult handleEvent(CartEvent event) {
        EventResult eventResult = EventResult.FAILURE;

        if (!NetworkChecker.available(event.getContext())) {
            WidgetFactory.showToast(event.getContext(), R.string.ack_msg_network_error,
                    Toast.LENGTH_SHORT);
        } else {
            Object params = event.getParam();
            // Any parameter that is not a ShopCell, null included, leaves the result at failure.
            if(params instanceof ShopCell) {
                CouponLayer couponLayer = new CouponLayer(event.getContext(), (ShopCell)params, UserTracker.getPageTrackListener(event.getEngine()));
                event.getEngine().showFloatLayer(couponLayer);

                eventResult = EventResult.SUCCESS;
            }
        }
        return eventResult;
    }
}
