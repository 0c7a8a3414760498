// Stand-in for the AV SDK's logger (com.taobao.taobaoavsdk): writes to the Android log.
package com.taobao.taobaoavsdk.util;

import android.util.Log;

public class Logger {
    public static void I(String tag, String msg) {
        Log.i(tag, msg);
    }
}
