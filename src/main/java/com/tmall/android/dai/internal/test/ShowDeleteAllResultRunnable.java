/*
 * Shows the delete-all message, which was complete before this was posted, in a plain AlertDialog
 * whose context is the DatabaseTestActivity reached through the listener's activity field.
 */
package com.tmall.android.dai.internal.test;

import android.app.AlertDialog;

/**
 * 显示删除结果
 */
class ShowDeleteAllResultRunnable implements Runnable {

    final DatabaseDeleteAllClickListener activity;
    final StringBuffer sb;

    ShowDeleteAllResultRunnable(DatabaseDeleteAllClickListener activity, StringBuffer sb) {
        this.activity = activity;
        this.sb = sb;
    }

    @Override
    public void run() {
        new AlertDialog.Builder(activity.activity)
                .setMessage(sb.toString())
                .create()
                .show();
    }
}
