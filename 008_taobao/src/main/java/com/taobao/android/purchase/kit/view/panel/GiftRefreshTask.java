package com.taobao.android.purchase.kit.view.panel;

final class GiftRefreshTask implements Runnable {
	final GiftPickerPanel panel;

	GiftRefreshTask(GiftPickerPanel panel) {
		this.panel = panel;
	}

	/**
	 * Checks the quantity on activityComponent, then calls GiftPickerPanel.access$101 on the
	 * panel.
	 */
	@Override
	public final void run() {
		panel.activityComponent.isValidQuantity();
		GiftPickerPanel.access$101(panel);
	}
}
