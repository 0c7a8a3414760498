/*
 * Static logging helpers; only the two e overloads write to the Android log, under tag "Puti" with
 * a "Puti error " prefix. The v, d, i and w methods produce no output, whether or not setLogEnable
 * has been called.
 */
package com.taobao.tao.detail.expr;

import android.util.Log;

import com.taobao.verify.Verifier;

public abstract class Logger2 {
	private static boolean logEnabled = false;
	
	public Logger2() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	public static void setLogEnable(boolean enable) {
	    logEnabled = enable;
	}
	
	public static void v(String message) {
	}
	
	public static void d(String message) {
	    if(logEnabled){
            message = "Puti debug " + message;
	    }
	}
	
	public static void i(String message) {
	    if(logEnabled){
            message = "Puti info " + message;
	    }
	}
	
	public static void w(String message) {
	    if(logEnabled){
            message = "Puti warn " + message;
	    }
	}
	
	public static void e(String message) {
        String tag = "Puti";
        message = "Puti error " + message;
        Log.e(tag, message);
	}
	
	/**
	 * Same as e(String), but also passes t so Log.e records its stack trace.
	 */
	public static void e(String message, Throwable t) {
        String tag = "Puti";
        message = "Puti error " + message;
        Log.e(tag, message, t);
	}
}
