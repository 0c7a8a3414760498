// Stand-in for the style kit's LogUtils (outside code).
package com.tmall.stylekit.util;

import android.util.Log;

public class LogUtils {
    public static void printStackTrace(Throwable e) {
        Log.w("StyleKit", e);
    }
}
