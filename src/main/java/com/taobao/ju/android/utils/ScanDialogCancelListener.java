/*
 * Cancel-button handler for the scan dialog that finishes the activity only when it was built with
 * the finish flag.
 */
package com.taobao.ju.android.utils;

import android.app.Activity;
import android.content.DialogInterface;

final class ScanDialogCancelListener implements DialogInterface.OnClickListener {
    final boolean finish;
    final Activity activity;

    ScanDialogCancelListener(boolean finish_, Activity activity_) {
        finish = finish_;
        activity = activity_;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (finish) {
            activity.finish();
        }
    }
}
