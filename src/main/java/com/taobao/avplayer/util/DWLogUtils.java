/*
 * Logging helpers gated on ApkDebugChecker.isApkDebuggable, so they emit output only in a
 * debuggable build. Only the e variants write to the log. The one-argument form uses the
 * DWLogUtils tag and the two-argument form uses apiName as the tag, and both skip null messages.
 * getStackTrace renders an exception's stack trace as a string.
 */
package com.taobao.avplayer.util;

import android.util.Log;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

public class DWLogUtils {
	
	public static final String TAG="DWLogUtils";

	private static StringBuilder buffer = new StringBuilder(50);
	
	public static void d(String msg) {
		if (ApkDebugChecker.isApkDebuggable()) {
		}
	}
	
	public static void info(String msg) {
		if (ApkDebugChecker.isApkDebuggable()) {
		}
	}
	
	public static void v(String msg) {
		if (ApkDebugChecker.isApkDebuggable()) {
		}
	}
	
	public static void w(String msg) {
		if (ApkDebugChecker.isApkDebuggable()) {
		}
	}
	
	public static void e(String msg) {
		if (ApkDebugChecker.isApkDebuggable()) {
			if (msg != null) {
				Log.e(TAG, msg);
			}
		}
	}
	
	public static void d(String apiName, String message) {
		if (ApkDebugChecker.isApkDebuggable()) {
		}
	}

	public static void info(String apiName, String message) {
		if (ApkDebugChecker.isApkDebuggable()) {
		}
	}

	public static void v(String apiName, String message) {
		if (ApkDebugChecker.isApkDebuggable()) {
		}
	}

	public static void w(String apiName, String message) {
		if (ApkDebugChecker.isApkDebuggable()) {
		}
	}

	public static void e(String apiName, String message) {
		if (ApkDebugChecker.isApkDebuggable()) {
			if (message != null) {
				Log.e(apiName,  message);
			}
		}
	}
	
	/**
	 * Returns an empty string for a null exception; otherwise it prints the trace into a
	 * StringWriter through a PrintWriter.
	 */
	public static String getStackTrace(Exception e) {
		StringWriter sw = null;
		PrintWriter pw = null;
		String ret;
		if (e == null) {
			ret = "";
		} else {
			try {
				sw = new StringWriter();
				pw = new PrintWriter(sw);
				e.printStackTrace(pw);
				pw.flush();
				sw.flush();
			} finally {
				if (sw != null) {
					try {
						sw.close();
					} catch (IOException e1) {
						e1.printStackTrace();
					}
				}
				if (pw != null) {
					pw.close();
				}
			}
			// Closing a StringWriter has no effect on its contents, so reading it after the
			// finally block still yields the full trace text.
			ret = sw.toString();
		}
		return ret;
	}
}
