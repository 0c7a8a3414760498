// Stand-in for com.taobao.accept.header.log.TraceLog: writes to android.util.Log.
package com.taobao.accept.header.log;

import android.util.Log;

public class TraceLog {

    public static void Logd(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void Loge(String tag, String msg) {
        Log.e(tag, msg);
    }
}
