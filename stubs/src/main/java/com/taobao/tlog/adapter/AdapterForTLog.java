// Stand-in for the log service adapter com.taobao.tlog.adapter.AdapterForTLog: hands each line to the held TLog (which
// keeps what its controller lets through in its log file) and writes it to android.util.Log.
package com.taobao.tlog.adapter;

import android.util.Log;

import com.taobao.tao.log.TLog;

public class AdapterForTLog {

    public static void logv(String tag, String msg) {
        Log.v(tag, msg);
        TLog.logv(tag, msg);
    }

    public static void logd(String tag, String msg) {
        Log.d(tag, msg);
        TLog.logd(tag, msg);
    }

    public static void logi(String tag, String msg) {
        Log.i(tag, msg);
        TLog.logi(tag, msg);
    }

    public static void logw(String tag, String msg) {
        Log.w(tag, msg);
        TLog.logw(tag, msg);
    }

    public static void loge(String tag, String msg) {
        Log.e(tag, msg);
        TLog.loge(tag, msg);
    }
}
