/*
 * Implements the logging API by joining each varargs call into one string and passing it to the
 * single-message form of the same level. Only the error level writes to the Android log, and only
 * when shouldLog passes. The other levels evaluate the check and discard its result.
 */
package com.taobao.order.log;

import android.text.TextUtils;
import android.util.Log;

import com.taobao.order.OrderSdk;
import com.taobao.verify.Verifier;

public class OrderSdkLogImpl implements OrderSdkLog {
	public OrderSdkLogImpl() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public void i(String TAG, String msg) {
		shouldLog(TAG, msg);
	}

	@Override
	public void i(String TAG, String... msg) {
		i(TAG, joinArgs(msg));
	}

	@Override
	public void w(String TAG, String msg) {
		shouldLog(TAG, msg);
	}

	@Override
	public void w(String TAG, String... msg) {
		w(TAG, joinArgs(msg));
	}

	@Override
	public void v(String TAG, String msg) {
		shouldLog(TAG, msg);
	}

	@Override
	public void v(String TAG, String... msg) {
		v(TAG, joinArgs(msg));
	}

	@Override
	public void e(String TAG, String msg) {
		if (shouldLog(TAG, msg))
			Log.e(TAG, msg);
	}

	@Override
	public void e(String TAG, String... msg) {
		e(TAG, joinArgs(msg));
	}

	@Override
	public void d(String TAG, String msg) {
		shouldLog(TAG, msg);
	}

	@Override
	public void d(String TAG, String... msg) {
		d(TAG, joinArgs(msg));
	}

	/**
	 * Null parts are skipped and every kept part is followed by a space, so ("a", null, "b") gives
	 * "a b " with a trailing space. A null array gives the empty string.
	 */
	private static String joinArgs(String... args) {
		if (args == null) {
			return "";
		}
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < args.length; i++) {
			if (args[i] != null) {
				s.append(args[i]);
				s.append(" ");
			}
		}
		return s.toString();
	}

	private static boolean shouldLog(String TAG, String msg) {
		// Requires a non-empty tag, a non-empty message and logging switched on in OrderSdk.
		return !TextUtils.isEmpty(TAG) &&

		!TextUtils.isEmpty(msg) && OrderSdk.isPrintLog();
	}
}
