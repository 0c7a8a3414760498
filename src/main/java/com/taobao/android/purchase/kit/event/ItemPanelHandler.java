/*
 * Handles a purchase event by casting its component to a CouponComponent and its context to an
 * Activity, then showing a new CouponPanel for that component and returning SUCCESS.
 */
package com.taobao.android.purchase.kit.event;

import android.app.Activity;

import com.taobao.android.purchase.kit.view.panel.CouponPanel;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.event.PurchaseEventSubscriber;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.CouponComponent;

/**
 * Opens a CouponPanel for a SelectableComponent. This handler is registered under id 1005.
 */
public class ItemPanelHandler extends PurchaseEventSubscriber {

    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        super.handleEvent(event);
        // A component of any other type makes this cast throw ClassCastException before any panel
        // is built.
        CouponComponent card = (CouponComponent) event.component;
        Activity activity = (Activity) event.context;
        CouponPanel panel = new CouponPanel(activity);
        panel.show(card);

        return EventResult.SUCCESS;
    }

}
