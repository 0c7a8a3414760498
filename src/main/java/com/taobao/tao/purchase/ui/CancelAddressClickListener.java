/*
 * Cancel handler for the missing-address dialog built in PurchaseController.dealWithNoAddress: it
 * dismisses the dialog and finishes the controller's activity, so the user leaves without choosing
 * an address.
 */
package com.taobao.tao.purchase.ui;

import android.view.View;

import com.taobao.android.trade.ui.dialog.TradeAlertDialog;

final class CancelAddressClickListener implements View.OnClickListener {

    final TradeAlertDialog dialog;

    final PurchaseController controller;

    CancelAddressClickListener(PurchaseController controller, TradeAlertDialog dialog) {
        this.controller = controller;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
        this.controller.activity.finish();
    }

}
