/*
 * Static logger that filters messages by a minimum level and then writes to the Android log under
 * the tag "Ma". Every v/d/i/w/e overload routes through log, which first applies the level filter
 * and then picks an output by level. Only error-level messages reach printLog, so lower levels
 * print nothing even after setLogLevel lowers the threshold.
 */
package com.taobao.ma.common.log;

import android.util.Log;

public class MaLog {

	/**
	 * Shared by all callers; defaults to ERROR, so lower levels are filtered out until setLogLevel
	 * changes it.
	 */
	private static LogLevel minLevel = LogLevel.ERROR;

	public static void setLogLevel(LogLevel minLevel) {
		MaLog.minLevel = minLevel;
	}

	public static void v(String msg) {
		log(LogLevel.TRACE, msg, null);
	}

	public static void v(Throwable t) {
		log(LogLevel.TRACE, "", t);
	}

	public static void v(String msg, Throwable t) {
		log(LogLevel.TRACE, msg, t);
	}

	public static void d(String msg) {
		log(LogLevel.DEBUG, msg, null);
	}

	public static void d(Throwable t) {
		log(LogLevel.DEBUG, "", t);
	}

	public static void d(String msg, Throwable t) {
		log(LogLevel.DEBUG, msg, t);
	}

	public static void i(String msg) {
		log(LogLevel.INFO, msg, null);
	}

	public static void i(Throwable t) {
		log(LogLevel.INFO, "", t);
	}

	public static void i(String msg, Throwable t) {
		log(LogLevel.INFO, msg, t);
	}

	public static void w(String msg) {
		log(LogLevel.WARN, msg, null);
	}

	public static void w(Throwable t) {
		log(LogLevel.WARN, "", t);
	}

	public void w(String msg, Throwable t) {
		log(LogLevel.WARN, msg, t);
	}

	public static void e(String msg) {
		log(LogLevel.ERROR, msg, null);
	}

	public static void e(Throwable t) {
		log(LogLevel.ERROR, "", t);
	}

	public static void e(String msg, Throwable t) {
		log(LogLevel.ERROR, msg, t);
	}

	private static void log(LogLevel level, String msg, Throwable t) {
		if (!isLoggable(level)) {
			return;
		}
		// The VERBOSE to WARN cases only break, so only the ERROR case produces output.
		switch (level.getAndroidLogLevel()) {
		case Log.VERBOSE:
			break;
		case Log.DEBUG:
			break;
		case Log.INFO:
			break;
		case Log.WARN:
			break;
		case Log.ERROR:
			printLog(msg, t);
			break;
		}
	}

	/**
	 * A level passes when its Android priority is at least that of minLevel.
	 */
	protected static boolean isLoggable(LogLevel level) {
		return level.getAndroidLogLevel() >= minLevel.getAndroidLogLevel();
	}

	/**
	 * Uses the overload that carries a stack trace only when a Throwable is given.
	 */
	private static void printLog(String msg, Throwable t) {
		if (t != null) {
			Log.e("Ma", msg, t);
		} else {
			Log.e("Ma", msg);
		}
	}

}
