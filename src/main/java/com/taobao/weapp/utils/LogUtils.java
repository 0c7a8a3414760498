/*
 * Logging helpers gated on DebugUtils.isApkDebugable(): print(Object, String) tags a message with
 * the caller's simple class name and passes it to debug and to a toast, both only in debuggable
 * builds. The other logging methods have empty bodies.
 */
package com.taobao.weapp.utils;

/**
 * Log tool.
 */
public class LogUtils{
    final public static String    DEFAULT_TAG = "WE_APP_SDK";

    public static void print(String msg) {
    }

    /**
     * Print the log information.
     * 
     * @param msg
     *            The log message need to print
     */
    public static void print(Object thisObj, String msg) {
        // 仅debug模式打印
        if (DebugUtils.isApkDebugable()) {
            // A null caller falls back to DEFAULT_TAG; the toast text is the tag and message
            // joined with no separator.
            String tag = thisObj != null ? thisObj.getClass().getSimpleName() : DEFAULT_TAG;
            debug(tag, msg);
            showDebugToast(tag + msg);
        }
    }

    public static void info(String tag, String msg) {
    }

    public static void error(String tag, String msg) {
    }

    public static void debug(String tag, String... msgs) {
    }

    public static void printStackTrace(Exception e) {
    }

    private static void showDebugToast (String msg) {
        if (DebugUtils.isApkDebugable()) {
            ViewUtils.showToast(msg);
        }
    }

    /**
     * String concat utils function
     * 
     * @param str String parameter
     * @return Concatenated string
     */
    protected static String concatStrings(String... str) {
        // A null array gives "" and null elements are skipped; for example ("a", null, "b") gives
        // "ab".
        String ret = null;
        if (null == str) {
            ret = "";
        } else {
            StringBuffer buffer = new StringBuffer();
            for (String eachStr : str) {
                if (eachStr != null) {
                    buffer.append(eachStr);
                }
            }
            ret = buffer.toString();
        }
        return ret;
    }
}
