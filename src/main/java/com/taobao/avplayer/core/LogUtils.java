/*
 * Static logging helpers gated on AppEnvironment.isApkDebuggable, so nothing is written unless the
 * package is debuggable. The e variants send non-null messages to Log.e, under TAG or under the
 * given tag. getStackTrace turns an exception into text for such calls.
 */
package com.taobao.avplayer.core;

import android.util.Log;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 日志打印工具
 */
public class LogUtils {

    public static final String TAG = "DWLogUtils";

    private static StringBuilder buffer = new StringBuilder(50);

    public static void d(String s) {
        // Each call may read the application info again while the debug flag is still true.
        if (!AppEnvironment.isApkDebuggable()) {
            return;
        }
    }

    public static void d(String tag,String s) {
        if (!AppEnvironment.isApkDebuggable()) {
            return;
        }
    }

    public static void info(String s) {
        if (!AppEnvironment.isApkDebuggable()) {
            return;
        }
    }

    public static void info(String tag,String s) {
        if (!AppEnvironment.isApkDebuggable()) {
            return;
        }
    }

    public static void v(String s) {
        if (!AppEnvironment.isApkDebuggable()) {
            return;
        }
    }

    public static void v(String tag,String s) {
        if (!AppEnvironment.isApkDebuggable()) {
            return;
        }
    }

    public static void w(String s) {
        if (!AppEnvironment.isApkDebuggable()) {
            return;
        }
    }

    public static void w(String tag,String s) {
        if (!AppEnvironment.isApkDebuggable()) {
            return;
        }
    }

    public static void e(String s) {
        if (!AppEnvironment.isApkDebuggable()) {
            return;
        }
        // A null message is dropped silently.
        if (s != null) {
            Log.e(TAG, s);
        }
    }

    public static void e(String tag,String s) {
        if (!AppEnvironment.isApkDebuggable()) {
            return;
        }
        if (s != null) {
            Log.e(tag, s);
        }
    }

    /**
     * 得到程序运行异常之后的堆栈消息
     *
     * @param throwable 异常
     * @return 堆栈消息
     */
    public static String getStackTrace(Exception throwable) {
        // A null exception yields an empty string rather than a trace.
        if (throwable == null) {
            return "";
        }
        StringWriter stringwriter = null;
        PrintWriter printwriter = null;
        try {
            stringwriter = new StringWriter();
            printwriter = new PrintWriter(stringwriter);
            throwable.printStackTrace(printwriter);
            // Flushing the PrintWriter moves its buffered text into the StringWriter before
            // toString reads it.
            printwriter.flush();
            stringwriter.flush();
            String msg = stringwriter.toString();

            // The string is built before the finally block closes both writers, so closing cannot
            // change the result.
            return msg;
        } finally {
            if (stringwriter != null) {
                try {
                    // StringWriter.close declares IOException, so it must be caught here even
                    // though closing a StringWriter has no effect.
                    stringwriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (printwriter != null) {
                printwriter.close();
            }
        }
    }
}
