/*
 * Confirm handler for the missing-address dialog built in PurchaseController.dealWithNoAddress: it
 * dismisses the dialog first, then passes the controller's activity and current navigator to
 * AddressHelper.dealWithNoAddress.
 */
package com.taobao.tao.purchase.ui;

import android.view.View;

import com.taobao.android.trade.ui.dialog.TradeAlertDialog;
import com.taobao.tao.purchase.utils.AddressHelper;

final class NoAddressClickListener implements View.OnClickListener {

    final TradeAlertDialog dialog;

    final PurchaseController controller;

    NoAddressClickListener(PurchaseController controller, TradeAlertDialog dialog) {
        this.controller = controller;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
        // The dialog is only built when navigator.get() was non-null.
        AddressHelper.dealWithNoAddress(this.controller.activity, this.controller.navigator.get());
    }

}
