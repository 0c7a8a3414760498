/*
 * Shows an installation address panel for an installation address card. The panel receives the
 * card, and nothing is written back by this handler.
 */
package com.taobao.android.purchase.kit.event;

import android.app.Activity;

import com.taobao.android.purchase.kit.view.panel.InstallationAddressPanel;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.event.PurchaseEventSubscriber;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallationAddressComponent;

public class FeaturePanelHandler extends PurchaseEventSubscriber {

    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        super.handleEvent(event);
        InstallationAddressComponent card = (InstallationAddressComponent) event.component;
        // event.context must be an Activity to build the panel; otherwise this cast throws before
        // anything is shown.
        Activity activity = (Activity) event.context;
        InstallationAddressPanel panel = new InstallationAddressPanel(activity);
        panel.show(card);
        return EventResult.SUCCESS;
    }
}
