/*
 * Handles the new button of InstallationAddressPanel by posting a PurchaseEvent with id 1001,
 * carrying the panel's current component, to the activity's EventBus2; it does not dismiss the
 * panel itself.
 */
package com.taobao.android.purchase.kit.view.panel;

import android.view.View;

import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.trade.event.EventBus2;

class NewAddressClickListener implements View.OnClickListener {
    final InstallationAddressPanel owner;

    NewAddressClickListener(InstallationAddressPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        EventBus2.getInstance(owner.activity)
                .postEvent(
                        new PurchaseEvent(owner.activity, owner.installationAddress, 1001));
    }
}
