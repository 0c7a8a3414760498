/*
 * Keeps one shared Toast built on the application context. showToast reuses it with new text so
 * repeated messages replace one another, and cancelToast cancels it and clears it so the next call
 * builds a fresh one.
 */
package com.taobao.ugc.rate.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 统一管理Toast提示
 */
public class ToastUtils {

	private static Toast toast;

	public static void showToast(Context context, CharSequence sequence) {
		if (toast == null) {
			toast = Toast.makeText(context.getApplicationContext(), sequence, Toast.LENGTH_SHORT);
		} else {
			toast.setText(sequence);
		}
		toast.show();
	}

	public static void cancelToast() {
		if (toast != null) {
			toast.cancel();
			toast = null;
		}
	}

}
