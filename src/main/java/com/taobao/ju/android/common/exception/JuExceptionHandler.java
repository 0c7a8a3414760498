/*
 * Reacts to exceptions by type. A not-logged-in error runs the caller's action once, and only when
 * the context is an Activity. An invoke failure is logged and shown as a long toast, and any other
 * exception is ignored.
 */
package com.taobao.ju.android.common.exception;

import android.app.Activity;
import android.content.Context;

import com.taobao.ju.android.sdk.exception.BasicExceptionHandler;
import com.taobao.ju.android.sdk.exception.InvokeException;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.util.ToastUtil;

/**
 * 处理异常
 */
public class JuExceptionHandler extends BasicExceptionHandler {

	public static final String TAG = JuExceptionHandler.class.getName();

	private Runnable notLoginAction;

	public void setNotLoginAction(Runnable runnable) {
		this.notLoginAction = runnable;
	}

	public JuExceptionHandler(Context context) {
		super(context);
	}

	@Override
	public void handle(Exception e) {
		if (e instanceof JuNotLogonException) {
			if (notLoginAction != null && mContext instanceof Activity) {
				notLoginAction.run();
				// The action is cleared after it runs, so later not-logged-in errors do nothing
				// until a new action is set.
				notLoginAction = null;
			}
		} else if (e instanceof InvokeException) {
			Logger.e(TAG, e);
			ToastUtil.showLongToast(mContext, "亲，系统打盹了，请稍后重试下");
		}
	}
}
