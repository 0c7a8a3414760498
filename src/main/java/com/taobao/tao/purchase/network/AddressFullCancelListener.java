/*
 * Cancel action for the address-full dialog: dismisses the dialog and, when the owning listener
 * still has an activity, finishes that purchase activity.
 */
package com.taobao.tao.purchase.network;

import com.taobao.tao.purchase.ui.dialog.AlertDialog;

class AddressFullCancelListener implements AlertDialog.CancelButtonClickListener {

    final BuildOrderQueryListener owner;

    AddressFullCancelListener(BuildOrderQueryListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(AlertDialog alertDialog) {
        alertDialog.dismissDialog();
        if (owner.activity != null) {
            owner.activity.finish();
        }
    }
}
