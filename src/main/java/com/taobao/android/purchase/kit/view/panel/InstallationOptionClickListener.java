/*
 * On click, posts a PurchaseEvent with code 1001 carrying the panel's installation address to the
 * activity's EventCenter. Any subscriber registered for that event handles it.
 */
package com.taobao.android.purchase.kit.view.panel;

import android.view.View;

import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.trade.event.EventCenter;

final class InstallationOptionClickListener implements View.OnClickListener {
	final InstallationAddressPanel panel;

	InstallationOptionClickListener(InstallationAddressPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(View v) {
		EventCenter.getInstance(this.panel.activity).postEvent(new PurchaseEvent(this.panel.activity, this.panel.installationAddress, 1001));
	}
}
