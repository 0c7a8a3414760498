// Stand-in for the push SDK's logger (android.taobao.agoo.util.AgooLogger): lines go to android.util.Log.
package android.taobao.agoo.util;

import android.util.Log;

public class AgooLogger {

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }
}
