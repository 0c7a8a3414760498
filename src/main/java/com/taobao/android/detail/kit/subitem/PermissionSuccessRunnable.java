/*
 * Success action for the storage permission request; it moves the image save off the calling
 * thread onto AsyncTask's serial executor.
 */
package com.taobao.android.detail.kit.subitem;

import android.os.AsyncTask;

class PermissionSuccessRunnable implements Runnable {
    final PermissionClickListener listener;

    PermissionSuccessRunnable(PermissionClickListener listener) {
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public void run() {
        AsyncTask.execute(new AsyncTaskRunnable(this));
    }
}
