// Stand-in for SsoLoginWrapper's pulled-out cancel listener: a cancelled confirm dialog tells the listener so.
package com.taobao.android.ssologinwrapper;

import android.content.DialogInterface;

class ConfirmDialogCancelListener implements DialogInterface.OnCancelListener {

    private final SsoLoginResultListener listener;

    ConfirmDialogCancelListener(SsoLoginWrapper wrapper, SsoLoginResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (listener != null) {
            listener.onFailedResult(SsoLoginResultListener.CANCEL_CLICKED);
        }
    }
}
