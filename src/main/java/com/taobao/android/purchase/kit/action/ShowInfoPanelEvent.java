/*
 * Opens a CouponPanel on the event's Activity for the CouponComponent in the event;
 * ToggleSelectedEvent acts on the same component type.
 */
package com.taobao.android.purchase.kit.action;

import android.app.Activity;

import com.taobao.android.purchase.kit.view.panel.CouponPanel;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.event.PurchaseEventSubscriber;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.CouponComponent;

public final class ShowInfoPanelEvent extends PurchaseEventSubscriber {

    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        super.handleEvent(event);
        CouponComponent info = (CouponComponent) event.component;
        Activity activity = (Activity) event.context;
        // A fresh panel is built for each event; a context that is not an Activity fails the cast.
        CouponPanel panel = new CouponPanel(activity);
        panel.show(info);
        return EventResult.SUCCESS;
    }
}
