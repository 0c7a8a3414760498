/*
 * Opens an InstallationAddressPanel on the event's Activity so the user can work with the
 * InstallationAddressComponent carried by the event.
 */
package com.taobao.android.purchase.kit.action;

import android.app.Activity;

import com.taobao.android.purchase.kit.view.panel.InstallationAddressPanel;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.event.PurchaseEventSubscriber;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallationAddressComponent;

public final class ShowEditPanelEvent extends PurchaseEventSubscriber {

    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        super.handleEvent(event);
        InstallationAddressComponent installationAddress = (InstallationAddressComponent) event.component;
        Activity activity = (Activity) event.context;
        // A new panel is created for each event; the context must be an Activity, or the cast
        // throws ClassCastException.
        InstallationAddressPanel panel = new InstallationAddressPanel(activity);
        panel.show(installationAddress);
        return EventResult.SUCCESS;
    }
}
