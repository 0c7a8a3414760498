/*
 * Opens an InstallationAddressPanel for the event's InstallationAddressComponent, creating a new
 * panel on every event.
 */
package com.taobao.android.purchase.kit.event;

import android.app.Activity;

import com.taobao.android.purchase.kit.view.panel.InstallationAddressPanel;
import com.taobao.android.purchase.protocol.event.ComponentEvent;
import com.taobao.android.purchase.protocol.event.ComponentEventSubscriber;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallationAddressComponent;

public class ShowPanelEvent extends ComponentEventSubscriber {

    @Override
    public EventResult handleEvent(ComponentEvent event) {
        super.handleEvent(event);
        InstallationAddressComponent component = (InstallationAddressComponent) event.component;
        // event.context must be an Activity, because the panel is built from it; any other Context
        // throws ClassCastException.
        Activity context = (Activity) event.context;

        InstallationAddressPanel  panel = new InstallationAddressPanel(context);
        panel.show(component);
        return EventResult.SUCCESS;
    }

}
