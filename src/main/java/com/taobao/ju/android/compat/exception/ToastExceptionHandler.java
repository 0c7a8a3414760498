/*
 * Turns an exception into a short toast. A null argument shows nothing, null pointers and
 * JuExceptions with the message null::null show the no-data tip, and everything else shows the
 * network error text.
 */
package com.taobao.ju.android.compat.exception;

import android.widget.Toast;

import com.taobao.ju.android.jubiz.common.R;
import com.taobao.ju.android.compat.app.JuApp;
import com.taobao.jusdk.base.exception.ExceptionHandler;
import com.taobao.jusdk.exception.JuException;

public class ToastExceptionHandler implements ExceptionHandler {
    @Override
    public void handle(Exception e) {
        if (e != null) {
            // Because && binds tighter than ||, any NullPointerException matches whatever its
            // message is.
            if (e instanceof NullPointerException
                    || e instanceof JuException
                    && "null::null".equals(e.getMessage())) {
                Toast.makeText(JuApp.getApp(), R.string.tip_no_data_toash, Toast.LENGTH_SHORT)
                        .show();
            } else {
                Toast.makeText(JuApp.getApp(), R.string.network_error, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
