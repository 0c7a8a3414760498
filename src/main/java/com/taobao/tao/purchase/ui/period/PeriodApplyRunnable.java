/*
 * Pushes the DeliveryPopup's chosen date and period into its picker with a single
 * setSelectedDateAndPeriod call. Both fields are read when the runnable runs, not when it is
 * created.
 */
package com.taobao.tao.purchase.ui.period;

import com.taobao.verify.Verifier;

class PeriodApplyRunnable implements Runnable {
    final DeliveryPopup selector;

     PeriodApplyRunnable(DeliveryPopup selector) {
        this.selector = selector;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void run() {
        selector.picker.setSelectedDateAndPeriod(selector.selectedDate, selector.selectedPeriod);
    }
}
