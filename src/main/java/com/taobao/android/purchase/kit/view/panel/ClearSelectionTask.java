/*
 * Runnable that clears the delivery picker's stored date and period by setting both to null.
 */
package com.taobao.android.purchase.kit.view.panel;

final class ClearSelectionTask implements Runnable {
	final ShipDatePickerPanel panel;

	ClearSelectionTask(ShipDatePickerPanel panel) {
		this.panel = panel;
	}

	@Override
	public void run() {
		panel.datePicker.setSelectedDateAndPeriod(null, null);
	}
}
