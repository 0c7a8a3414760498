// Stand-in for the detail SDK's LogUtils (outside code that nobody holds): writes the SDK's trace lines to the Android log.
package com.taobao.android.detail.sdk.utils;

import android.util.Log;

import com.taobao.android.detail.sdk.model.monitor.ErrorReport;

public class LogUtils {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    /** One line for a report: position, level, message and detail. */
    public static String logMsg(ErrorReport report) {
        return report.position + "|" + report.level + "|" + report.errorMsg + (report.detail == null ? "" : "|" + report.detail);
    }
}
