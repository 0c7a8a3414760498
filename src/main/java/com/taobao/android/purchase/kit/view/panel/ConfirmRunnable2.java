/*
 * Runnable that copies the panel's selectedDate and selectedPeriod into its date picker when it
 * runs.
 */
package com.taobao.android.purchase.kit.view.panel;

final class ConfirmRunnable2 implements Runnable {
	final ShipDatePickerPanel panel;
	ConfirmRunnable2(ShipDatePickerPanel panel){
		this.panel=panel;
	}
	@Override
	public final void run() {
		// Both fields are read at run time, so any change made to them after construction is used.
		panel.datePicker.setSelectedDateAndPeriod(panel.selectedDate, panel.selectedPeriod);
	}

}
