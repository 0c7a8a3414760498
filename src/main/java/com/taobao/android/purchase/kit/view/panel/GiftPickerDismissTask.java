/*
 * Runs the quantity check, ignoring its result, then closes the gift picker panel in every case.
 */
package com.taobao.android.purchase.kit.view.panel;

class GiftPickerDismissTask implements Runnable {

    final GiftPickerPanel panel;

    GiftPickerDismissTask(GiftPickerPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        panel.activityComponent.isValidQuantity();
        panel.superDismiss();
    }

}
