/*
 * Runnable that, when run, passes a null date and a null period to the owning panel's date picker.
 */
package com.taobao.android.purchase.kit.view.panel;

final class ClearSelectionRunnable implements Runnable {
    final ShipDatePickerPanel panel;
    ClearSelectionRunnable(ShipDatePickerPanel panel){
        this.panel=panel;
    }
	@Override
	public final void run() {
		panel.datePicker.setSelectedDateAndPeriod(null, null);
	}

}
