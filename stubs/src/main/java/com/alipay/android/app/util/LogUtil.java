// Stand-in for the Alipay cashier's other logger (outside code that can't be had): lines go to android.util.Log.
package com.alipay.android.app.util;

public class LogUtil {

    public static void record(int level, String tag, String where, String message) {
        LogUtils.record(level, tag, where, message);
    }
}
