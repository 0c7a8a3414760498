/*
 * Deferred step of the OK path. It is posted by ConfirmClickListener and calls confirm() on the
 * dialog that listener holds, where each subclass applies the user's choice.
 */
package com.taobao.tao.purchase.ui.dialog;

import com.taobao.verify.Verifier;

class ConfirmRunnable implements Runnable {
    final ConfirmClickListener confirmListener;

    ConfirmRunnable(ConfirmClickListener confirmListener) {
        this.confirmListener = confirmListener;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void run() {
        confirmListener.dialog.confirm();
    }
}
