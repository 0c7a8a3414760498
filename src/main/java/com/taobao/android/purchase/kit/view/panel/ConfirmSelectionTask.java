/*
 * Runnable that writes the panel's chosen date and period into its DeliveryDatePicker; the panel
 * posts it after dismissing itself.
 */
package com.taobao.android.purchase.kit.view.panel;

final class ConfirmSelectionTask implements Runnable {
	final ShipDatePickerPanel panel;
	
	ConfirmSelectionTask(ShipDatePickerPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void run() {
		panel.datePicker.setSelectedDateAndPeriod(panel.selectedDate, panel.selectedPeriod);
	}
}
