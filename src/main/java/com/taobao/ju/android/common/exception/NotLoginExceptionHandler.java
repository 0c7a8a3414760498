/*
 * Runs a one-shot login action for not-logged-in errors and shows a retry toast for other invoke
 * failures; other exception types are ignored.
 */
package com.taobao.ju.android.common.exception;

import android.app.Activity;
import android.content.Context;

import com.taobao.ju.android.sdk.exception.BasicExceptionHandler;
import com.taobao.ju.android.sdk.exception.InvokeException;
import com.taobao.ju.android.sdk.util.LogUtil;
import com.taobao.ju.android.sdk.util.ToastUtil;

public class NotLoginExceptionHandler extends BasicExceptionHandler {

    /* 
     * 记录日志的TAG
     */
    public static final String TAG = NotLoginExceptionHandler.class.getName();

    /**
     * Cleared after it runs, so a new action must be set before the next not-logged-in error does
     * anything.
     */
    private Runnable notLoginAction;

    public NotLoginExceptionHandler(Context context) {
        super(context);
    }

    public void setNotLoginAction(Runnable runnable) {
        notLoginAction = runnable;
    }

    @Override
    public void handle(Exception ex) {
        if (ex instanceof JuNotLogonException) {
            // Runs only when the handler was built with an Activity context.
            if (this.notLoginAction != null && this.mContext instanceof Activity) {
                this.notLoginAction.run();
                this.notLoginAction = null;
            }
        } else if (ex instanceof InvokeException) {
            LogUtil.error(TAG, ex);
            ToastUtil.showLongToast(mContext, "亲，系统打盹了，请稍后重试下");
        }
    }

}
