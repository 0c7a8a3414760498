/*
 * Forwards log calls to android.util.Log, first joining a variable list of message objects into
 * one string. Each overload returns whatever the matching Log method returns. isLoggable,
 * getStackTraceString and the Throwable-only overloads pass their arguments through unchanged.
 */
package com.taobao.alivfssdk.utils;

import android.util.Log;

/**
 * Cache log.
 * 
 */
public class AVFSCacheLog {

    public static int d(String tag, Object... msgs) {
        return Log.d(tag, joinArgs(msgs));
    }

    public static int w(String tag, Object... msgs) {
        return Log.w(tag, joinArgs(msgs));
    }

    public static boolean isLoggable(String tag, int level) {
        return Log.isLoggable(tag, level);
    }

    public static int e(String tag, Throwable e, Object... msgs) {
        return Log.e(tag, joinArgs(msgs), e);
    }

    public static int wtf(String tag, Throwable tr) {
        return Log.wtf(tag, tr);
    }

    public static int w(String tag, Throwable e, Object... msgs) {
        return Log.w(tag, joinArgs(msgs), e);
    }

    public static int w(String tag, Throwable tr) {
        return Log.w(tag, tr);
    }

    public static String getStackTraceString(Throwable tr) {
        return Log.getStackTraceString(tr);
    }

    public static int e(String tag, Object... msgs) {
        return Log.e(tag, joinArgs(msgs));
    }

    public static int v(String tag, Throwable e, Object... msgs) {
        return Log.v(tag, joinArgs(msgs), e);
    }

    public static int println(int priority, String tag, Object... msgs) {
        return Log.println(priority, tag, joinArgs(msgs));
    }

    public static int v(String tag, Object... msgs) {
        return Log.v(tag, joinArgs(msgs));
    }

    public static int wtf(String tag, Throwable e, Object... msgs) {
        return Log.wtf(tag, joinArgs(msgs), e);
    }

    public static int wtf(String tag, Object... msgs) {
        return Log.wtf(tag, joinArgs(msgs));
    }

    public static int d(String tag, Throwable e, Object... msgs) {
        return Log.d(tag, joinArgs(msgs), e);
    }

    public static int i(String tag, Object... msgs) {
        return Log.i(tag, joinArgs(msgs));
    }
    
    public static int i(String tag, Throwable e, Object... msgs) {
        return Log.i(tag, joinArgs(msgs), e);
    }
    
    /**
     * Appends each argument's string form followed by one space, so ("load", 5) gives "load 5 "
     * with a trailing space. Null elements print as "null" through string concatenation. Passing a
     * null array, rather than a null element, makes the for-each loop throw NullPointerException.
     */
    private static String joinArgs(Object[] args){
    	String returnMsg = "";
        for (Object msg: args) {
            returnMsg += msg + " ";
        }
        return returnMsg;
    }
    
}
