package com.taobao.android.purchase.kit.view.panel;

/**
 * Re-runs the quantity check, then closes the gift picker panel keeping the pick.
 */
class GiftPickerRefreshRunnable implements Runnable {
    final GiftPickerPanel panel;

    GiftPickerRefreshRunnable(GiftPickerPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        panel.activityComponent.isValidQuantity();
        panel.superDismiss();
    }
}
