/*
 * Subscribes to component events and answers any of them by refreshing the installation address
 * panel, whatever the event holds.
 */
package com.taobao.android.purchase.kit.view.panel;

import com.taobao.android.trade.event.EventResult;
import com.taobao.android.purchase.protocol.event.ComponentEvent;
import com.taobao.android.purchase.protocol.event.ComponentEventSubscriber;

class RefreshEventListener extends ComponentEventSubscriber {

    final InstallationAddressPanel panel;

    RefreshEventListener( InstallationAddressPanel panel) {
        this.panel = panel;
    }

    @Override
    public EventResult handleEvent(ComponentEvent event) {
        panel.refresh();
        // SUCCESS is returned on every event, with no check of refresh's outcome.
        return EventResult.SUCCESS;
    }
}
