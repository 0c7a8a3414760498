/*
 * Click handler for the notice dialog's cancel button: it cancels the dialog first, then calls the
 * dialog's optional cancelListener.
 */
package com.alipay.mobile.verifyidentity.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

class NoticeCancelClickListener implements View.OnClickListener {
    final APNoticePopDialog dialog;

    NoticeCancelClickListener(APNoticePopDialog dialog) {
        this.dialog = dialog;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void onClick(View view) {
        this.dialog.cancel();
        // A null cancelListener is allowed; the dialog then simply closes.
        if (this.dialog.cancelListener != null) {
            this.dialog.cancelListener.onClick();
        }
    }
}
