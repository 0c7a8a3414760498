/*
 * Click handler for each BaseDialog's OK view. It dismisses the dialog first and then posts a
 * ConfirmRunnable, so the subclass's confirm() runs on a later pass of the current thread's
 * message loop, after this handler returns.
 */
package com.taobao.tao.purchase.ui.dialog;

import android.os.Handler;
import android.view.View;

import com.taobao.verify.Verifier;

class ConfirmClickListener implements View.OnClickListener {
    final BaseDialog dialog;

    ConfirmClickListener(BaseDialog dialog) {
        this.dialog = dialog;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onClick(View v) {
        dialog.dialog.dismiss();
        Handler handler = new Handler();
        handler.post(new ConfirmRunnable(this));
    }
}
