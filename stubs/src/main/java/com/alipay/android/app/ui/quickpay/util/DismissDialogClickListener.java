// Stand-in for the Alipay cashier's dialog button listener (outside code that can't be had; QuickPayUiUtils sets it on
// a dialog's "I know" button): closes the dialog.
package com.alipay.android.app.ui.quickpay.util;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {

    final Dialog dialog;

    DismissDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
