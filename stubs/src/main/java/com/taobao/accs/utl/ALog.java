// Stand-in for the push SDK's (ACCS) log: hands each line on to android.util.Log.
package com.taobao.accs.utl;

import android.util.Log;

public class ALog {

    public enum Level { V, D, I, W, E }

    public static boolean isPrintLog(Level level) {
        return Log.isLoggable("ACCS", level == Level.E ? Log.ERROR : Log.DEBUG);
    }

    public static void d(String tag, String msg, Object... args) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg, Object... args) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg, Object... args) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable e, Object... args) {
        Log.e(tag, msg, e);
    }
}
