/*
 * Shows the single-API delete message, which was complete before this was posted, in a plain
 * AlertDialog whose context is the DatabaseTestActivity reached through the listener's activity
 * field.
 */
package com.tmall.android.dai.internal.test;

import android.app.AlertDialog;

/**
 * 显示删除结果
 */
class ShowDeleteResultRunnable implements Runnable {

    final DatabaseDeleteClickListener activity;
    final StringBuffer sb;

    ShowDeleteResultRunnable(DatabaseDeleteClickListener activity, StringBuffer sb) {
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
