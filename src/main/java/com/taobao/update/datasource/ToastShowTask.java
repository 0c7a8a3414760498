/*
 * Shows the message as a long Toast on the static UpdateDataSource context when run; Toast calls
 * need a thread that has a Looper.
 */
package com.taobao.update.datasource;

import android.widget.Toast;

/**
 * 显示一条长时间的Toast
 */
class ToastShowTask implements Runnable {

    final UpdateDataSource dataSource;
    final String message;

    ToastShowTask(UpdateDataSource dataSource, String message) {
        this.dataSource = dataSource;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(UpdateDataSource.sContext, message, Toast.LENGTH_LONG).show();
    }
}
