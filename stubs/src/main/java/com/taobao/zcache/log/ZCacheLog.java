// Stand-in for ZCache's log (com.taobao.zcache.log): lines go to android.util.Log.
package com.taobao.zcache.log;

import android.util.Log;

public class ZCacheLog {
    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void info(String message) {
        Log.i("ZCache", message);
    }

    /** The log needs no setup: lines go to android.util.Log. */
    public static void init(android.content.Context context) {
    }
}
