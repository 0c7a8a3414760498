// Stand-in for the remote config log com.taobao.orange.util.OLog: writes to android.util.Log.
package com.taobao.orange.util;

import android.util.Log;

import java.util.Arrays;

public class OLog {

    public enum Level { V, D, I, W, E }

    public static boolean isPrintLog(Level level) {
        return true;
    }

    public static void d(String tag, String msg, Object... kvs) {
        Log.d(tag, msg + Arrays.toString(kvs));
    }

    public static void i(String tag, String msg, Object... kvs) {
        Log.i(tag, msg + Arrays.toString(kvs));
    }

    public static void w(String tag, String msg, Object... kvs) {
        Log.w(tag, msg + Arrays.toString(kvs));
    }

    public static void e(String tag, String msg, Object... kvs) {
        Log.e(tag, msg + Arrays.toString(kvs));
    }
}
