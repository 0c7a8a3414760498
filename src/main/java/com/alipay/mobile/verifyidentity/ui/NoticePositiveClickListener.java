/*
 * Click handler for the notice dialog's positive button: it dismisses the dialog, then calls
 * positiveListener if set, dismissing rather than cancelling.
 */
package com.alipay.mobile.verifyidentity.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

class NoticePositiveClickListener implements View.OnClickListener {
    final APNoticePopDialog dialog;

    NoticePositiveClickListener(APNoticePopDialog dialog) {
        this.dialog = dialog;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        // Without a listener, the click only closes the dialog.
        if (this.dialog.positiveListener != null) {
            this.dialog.positiveListener.onClick();
        }
    }
}
