/*
 * Callers hand text, a resource string or a view to showToast, which posts a TextToastTask or
 * ViewToastTask to a main-looper handler; the tasks then read and update the static fields here to
 * reuse a single toast of each kind.
 */
package com.taobao.ju.android.sdk.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

/**
 * Shows toasts on the main thread, reusing one text toast and one view toast.
 */
public class ToastUtil2 {
	private static Handler handler;
	static Toast textToast = null;
	static CharSequence lastText;
	static long textLastShowTime = 0;
	static long textNowTime = 0;
	/**
	 * Shared by both tasks and set only by the resource-id overload, so plain text calls reuse
	 * whatever length was last chosen.
	 */
	static int duration = 0;

	static Toast viewToast = null;
	static View lastView;
	static long viewLastShowTime = 0;
	static long viewNowTime = 0;

	public static void showToast(Context context, CharSequence text) {
		// Null or empty text posts nothing.
		if (text == null || text.length() == 0) {
			return;
		}

		if (handler == null) {
			handler = new Handler(Looper.getMainLooper());
		}

		handler.post(new TextToastTask(context, text));
	}

	public static void showToast(Context context, View view) {
		// Zero duration with both offsets at -1.
		showToast(context, view, 0, -1, -1);
	}

	public static void showToast(Context context, View view, Integer duration, Integer gravityX, Integer gravityY) {
		if (view == null) {
			return;
		}

		if (handler == null) {
			handler = new Handler(Looper.getMainLooper());
		}

		handler.post(new ViewToastTask(context, duration, gravityX, gravityY, view));
	}

	public static void showToast(Context context, int resId) {
		showToast(context, resId, false);
	}

	public static void showToast(Context context, int resId, boolean isLong) {
		if(isLong){
			duration = Toast.LENGTH_LONG;
		} else{
			duration = Toast.LENGTH_SHORT;
		}
		showToast(context, context.getString(resId));
	}

}
