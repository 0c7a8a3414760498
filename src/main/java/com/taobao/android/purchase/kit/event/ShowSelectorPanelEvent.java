/*
 * Opens a CouponPanel for the event's CouponComponent and returns SUCCESS as soon as the panel is
 * shown.
 */
package com.taobao.android.purchase.kit.event;

import android.app.Activity;

import com.taobao.android.purchase.kit.view.panel.CouponPanel;
import com.taobao.android.purchase.protocol.event.ComponentEvent;
import com.taobao.android.purchase.protocol.event.ComponentEventSubscriber;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.CouponComponent;

public class ShowSelectorPanelEvent extends ComponentEventSubscriber {

    @Override
    public EventResult handleEvent(ComponentEvent event) {
        super.handleEvent(event);
        CouponComponent component = (CouponComponent) event.component;
        // event.context must be an Activity, or this cast throws ClassCastException before the
        // panel is built.
        Activity context = (Activity) event.context;

        CouponPanel selectorPanel = new CouponPanel(context);
        selectorPanel.show(component);
        return EventResult.SUCCESS;
    }
}
