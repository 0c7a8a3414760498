/*
 * Positive-button handler used by AlterResultDialog's titled variant. It dismisses the dialog,
 * then reports true to the result listener.
 */
package com.taobao.order.common.widget;

import android.content.DialogInterface;

class AlterConfirmListener implements DialogInterface.OnClickListener {

    final AlterResultDialog owner;
    final IAlterResultListener resultListener;

    AlterConfirmListener(AlterResultDialog outer, IAlterResultListener listener) {
        this.owner = outer;
        this.resultListener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        resultListener.onResult(true);
    }

}
