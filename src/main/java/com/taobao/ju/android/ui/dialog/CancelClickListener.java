/*
 * Click listener that QrShareDialog gives to its cancel button; it keeps a reference to that
 * dialog but does nothing of its own when clicked.
 */
package com.taobao.ju.android.ui.dialog;

import android.view.View;

import com.taobao.verify.Verifier;

class CancelClickListener implements View.OnClickListener {

    final QrShareDialog dialog;

    CancelClickListener(final QrShareDialog dialog) {
        this.dialog = dialog;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onClick(final View v) {}
}
