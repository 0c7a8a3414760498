/*
 * Logs each exception passed to handle; the context is only stored for subclasses.
 */
package com.taobao.ju.android.sdk.exception;

import android.content.Context;

import com.taobao.ju.android.sdk.util.LogUtil;

/**
 * Simple version of ExceptionHandler
 */
public class BasicExceptionHandler implements ExceptionHandler {

    private static final String TAG = "BasicExceptionHandler";
    protected Context           mContext = null;

    public BasicExceptionHandler(Context ctx) {
        mContext = ctx;
    }

    @Override
    public void handle(Exception e) {
        // A GenericException is logged as its code and its cause, printed as "null" when absent.
        if (e instanceof GenericException) {
            GenericException g = (GenericException) e;
            LogUtil.e(TAG, g.code + " " + String.valueOf(e.getCause()), e);
        } else {
            LogUtil.e(TAG, e.toString(), e);
        }
    }
}
