/*
 * Runnable that, when run, closes the dialog it was given by calling the same dismissDialog(false)
 * method used for dismissal.
 */
package com.alipay.android.app.template.view.widget;

import com.taobao.verify.Verifier;

class DialogHideTask implements Runnable {
    final TDialog dialog;

    DialogHideTask(TDialog dialog) {
        this.dialog = dialog;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void run() {
        dialog.dismissDialog(false);
    }

}
