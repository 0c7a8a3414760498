/*
 * Opens a ShipDatePickerPanel for the event's DeliveryMethodComponent and reports SUCCESS as soon
 * as the panel is shown.
 */
package com.taobao.android.purchase.kit.event;

import android.app.Activity;

import com.taobao.android.purchase.kit.view.panel.ShipDatePickerPanel;
import com.taobao.android.purchase.protocol.event.ComponentEvent;
import com.taobao.android.purchase.protocol.event.ComponentEventSubscriber;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.DeliveryMethodComponent;

public class ShowDetailPanelEvent extends ComponentEventSubscriber {

    @Override
    public EventResult handleEvent(ComponentEvent event) {
        super.handleEvent(event);
        DeliveryMethodComponent component = (DeliveryMethodComponent) event.component;
        // The panel constructor takes an Activity, so a context of any other type throws
        // ClassCastException here.
        Activity context = (Activity) event.context;

        ShipDatePickerPanel detailPanel = new ShipDatePickerPanel(context);
        detailPanel.show(component);

        return EventResult.SUCCESS;
    }

}
