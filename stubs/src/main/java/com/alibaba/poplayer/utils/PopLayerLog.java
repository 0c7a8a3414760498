// Stand-in for the pop layer SDK's log helper com.alibaba.poplayer.utils.PopLayerLog: formatted lines to the device log.
package com.alibaba.poplayer.utils;

import android.util.Log;

public class PopLayerLog {

    private static final String TAG = "PopLayer";

    public static void Logi(String format, Object... args) {
        Log.i(TAG, args.length == 0 ? format : String.format(format, args));
    }

    public static void dealException(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
