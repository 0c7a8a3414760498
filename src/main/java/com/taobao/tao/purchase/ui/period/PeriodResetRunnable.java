/*
 * Clears the DeliveryPopup picker's date and period by passing null for both to
 * setSelectedDateAndPeriod.
 */
package com.taobao.tao.purchase.ui.period;

import com.taobao.verify.Verifier;

class PeriodResetRunnable implements Runnable {
    final DeliveryPopup selector;

     PeriodResetRunnable(DeliveryPopup selector) {
        this.selector = selector;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void run() {
        selector.picker.setSelectedDateAndPeriod(null, null);
    }
}
