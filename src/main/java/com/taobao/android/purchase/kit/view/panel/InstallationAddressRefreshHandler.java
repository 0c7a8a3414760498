/*
 * Subscriber that InstallationAddressPanel registers in show; any event delivered to it makes the
 * panel rerun refresh, and it reports SUCCESS without reading the event.
 */
package com.taobao.android.purchase.kit.view.panel;

import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.event.PurchaseEventSubscriber;
import com.taobao.android.trade.event.EventResult;

class InstallationAddressRefreshHandler extends PurchaseEventSubscriber {
    final InstallationAddressPanel owner;

    InstallationAddressRefreshHandler(InstallationAddressPanel owner) {
        this.owner = owner;
    }

    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        owner.refresh();
        return EventResult.SUCCESS;
    }
}
