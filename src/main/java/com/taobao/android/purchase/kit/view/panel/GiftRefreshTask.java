package com.taobao.android.purchase.kit.view.panel;

final class GiftRefreshTask implements Runnable {
	final GiftPickerPanel panel;

	GiftRefreshTask(GiftPickerPanel panel) {
		this.panel = panel;
	}

	/**
	 * Checks the quantity on activityComponent, then closes the panel keeping the pick (superDismiss) on the
	 * panel.
	 */
	@Override
	public final void run() {
		panel.activityComponent.isValidQuantity();
		panel.superDismiss();
	}
}
