/*
 * Clears the ship date picker's chosen date and period by passing null for both.
 */
package com.taobao.android.purchase.kit.view.panel;

class CancelRunnable implements Runnable {
    final ShipDatePickerPanel panel;

    CancelRunnable(ShipDatePickerPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        panel.datePicker.setSelectedDateAndPeriod(null, null);
    }
}
