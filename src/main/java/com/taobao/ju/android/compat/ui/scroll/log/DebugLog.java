/*
 * Debug helpers gated on AppConfig.isDebug. timeStart stores the current time in one shared static
 * field and timeEnd subtracts it, so timed sections must not overlap. buildMessage joins the
 * arguments with spaces, and toast shows them as a short Toast.
 */
package com.taobao.ju.android.compat.ui.scroll.log;

import android.content.Context;
import android.widget.Toast;

import com.taobao.jusdk.config.AppConfig;

public class DebugLog {
	
	private static long startTime = 0;
	
	public static void timeStart(String tag, Object... message) {
		if (AppConfig.isDebug) {
			startTime = System.currentTimeMillis();
			String log = tag + " start " + buildMessage(message);
		}
	}

	public static void timeEnd(String tag, Object... message){
		if (AppConfig.isDebug) {
			String log = tag + " end " + (System.currentTimeMillis() - startTime)
					+ " " + buildMessage(message);
		}
	}

	private static String buildMessage(Object... messages) {
		StringBuffer sb = new StringBuffer();
		// A null varargs array yields an empty string; null elements are appended as "null".
		if (messages != null) {
			for(Object message : messages){
				sb.append(message).append(" ");
			}
		}
		return sb.toString();
	}

	public static void d(String tag, Object... message) {
		String log = tag + "  " + buildMessage(message);
	}

	public static void toast(Context context, Object... message){
		if(AppConfig.isDebug){
			Toast.makeText(context, buildMessage(message), Toast.LENGTH_SHORT).show();
		}
	}
}
