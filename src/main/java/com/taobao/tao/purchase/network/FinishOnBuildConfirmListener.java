/*
 * Confirm action for the build-order failure dialog: dismisses the dialog, then finishes the
 * owner's activity if it is set.
 */
package com.taobao.tao.purchase.network;

import com.taobao.tao.purchase.ui.dialog.AlertDialog;

/**
 *
 * 点击确认后，activity自己finish掉
 */
class FinishOnBuildConfirmListener implements AlertDialog.ConfirmButtonClickListener{

    final BuildOrderQueryListener owner;

    FinishOnBuildConfirmListener(BuildOrderQueryListener owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(AlertDialog alertDialog) {
        alertDialog.dismissDialog();
        if(owner.activity != null) {
            owner.activity.finish();
        }
    }
}
