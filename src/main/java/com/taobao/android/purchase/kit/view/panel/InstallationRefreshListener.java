/*
 * Event subscriber that refreshes its InstallationAddressPanel on each PurchaseEvent it receives,
 * ignores the event's contents, and returns success to the event center.
 */
package com.taobao.android.purchase.kit.view.panel;

import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.event.PurchaseEventSubscriber;
import com.taobao.android.trade.event.EventResult;

final class InstallationRefreshListener extends PurchaseEventSubscriber {
	final InstallationAddressPanel panel;

	InstallationRefreshListener(InstallationAddressPanel panel) {
		this.panel = panel;
	}

	@Override
	public final EventResult handleEvent(PurchaseEvent event) {
		this.panel.refresh();
		return EventResult.SUCCESS;
	}
}
