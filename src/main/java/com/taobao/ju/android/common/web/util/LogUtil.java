/*
 * Static wrappers over android.util.Log. The i, d and w variants log only when DEBUG is true, so
 * they do nothing as the code stands, while e always logs. The overloads without a tag use a fixed
 * default tag.
 */
package com.taobao.ju.android.common.web.util;

import android.util.Log;

public class LogUtil {
	public static final boolean DEBUG = false;

	public static void i(final String msg) {
		i("common.util.LogUtil", msg);
	}

	public static void i(final String tag, final String msg) {
		if (DEBUG) {
			Log.i(tag, msg);
		}
	}

	/**
	 * Each argument's string form is appended with no separators, so ("a", 1, null) logs "a1null".
	 */
	public static void i(final String tag, final Object... msgs) {
		if (DEBUG) {
			final StringBuilder logMsg = new StringBuilder();
			for (Object intent : msgs) {
				logMsg.append(intent);
			}
			Log.i(tag, logMsg.toString());
		}
	}

	public static void d(final String msg) {
		d("common.util.LogUtil", msg);
	}

	public static void d(final String tag, final String msg) {
		if (DEBUG) {
			Log.d(tag, msg);
		}
	}

	public static void w(final String msg) {
		w("common.util.LogUtil", msg);
	}

	public static void w(final String tag, final String msg) {
		if (DEBUG) {
			Log.w(tag, msg);
		}
	}

	public static void e(final String msg, Throwable e) {
		e("common.util.LogUtil", msg, e);
	}

	public static void e(final String tag, final String msg,final Throwable e) {
		Log.e(tag, msg, e);
	}
}
