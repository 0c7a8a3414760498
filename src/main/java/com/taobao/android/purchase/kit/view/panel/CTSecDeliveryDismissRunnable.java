/*
 * Runnable that dismisses the given CTSecDeliverySelectPanel, letting the dismissal be scheduled
 * rather than run inline.
 */
package com.taobao.android.purchase.kit.view.panel;

class CTSecDeliveryDismissRunnable implements Runnable {
    final CTSecDeliverySelectPanel panel;

    CTSecDeliveryDismissRunnable(CTSecDeliverySelectPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        panel.dismiss();
    }
}
