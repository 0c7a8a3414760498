/*
 * Negative-button handler for AlterResultDialog's content-view variant. It dismisses the dialog,
 * then reports false to the result listener.
 */
package com.taobao.order.common.widget;

import android.content.DialogInterface;

class AlterCancelListener implements DialogInterface.OnClickListener {

    final AlterResultDialog owner;
    final IAlterResultListener resultListener;

    AlterCancelListener(AlterResultDialog outer, IAlterResultListener listener) {
        this.owner = outer;
        this.resultListener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();
        resultListener.onResult(false);

    }

}
