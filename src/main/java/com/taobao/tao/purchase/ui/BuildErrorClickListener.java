/*
 * Click handler that dismisses the given alert dialog and then finishes the activity reached
 * through the task's owner, closing the screen.
 */
package com.taobao.tao.purchase.ui;

import android.view.View;

import com.taobao.android.trade.ui.dialog.TradeAlertDialog;

final class BuildErrorClickListener implements View.OnClickListener {

    final TradeAlertDialog dialog;

    final BuildOrderTask task;

    BuildErrorClickListener(BuildOrderTask task, TradeAlertDialog dialog) {
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
        this.task.owner.activity.finish();
    }

}
