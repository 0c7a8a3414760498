/*
 * Opens a ShipDatePickerPanel for the DeliveryMethodComponent carried by the event, building the
 * panel on the event's Activity.
 */
package com.taobao.android.purchase.kit.action;

import android.app.Activity;

import com.taobao.android.purchase.kit.view.panel.ShipDatePickerPanel;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.event.PurchaseEventSubscriber;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.DeliveryMethodComponent;

public final class ShowSecondaryPanelEvent extends PurchaseEventSubscriber {

    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        super.handleEvent(event);
        DeliveryMethodComponent shipDate = (DeliveryMethodComponent) event.component;
        Activity activity = (Activity) event.context;
        // One new panel is created per event; the context cast throws ClassCastException if the
        // event did not come from an Activity.
        ShipDatePickerPanel panel = new ShipDatePickerPanel(activity);
        panel.show(shipDate);
        return EventResult.SUCCESS;
    }

}
