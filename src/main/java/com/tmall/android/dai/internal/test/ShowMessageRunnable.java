/*
 * Shows a given message in a plain AlertDialog with the test activity as its context; no title or
 * buttons are set.
 */
package com.tmall.android.dai.internal.test;

import android.app.AlertDialog;

/**
 * 显示对话框
 */
class ShowMessageRunnable implements Runnable {
    final BaseTestActivity activity;
    final String message;

    ShowMessageRunnable(BaseTestActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        new AlertDialog.Builder(activity).setMessage(message).create().show();
    }
}
