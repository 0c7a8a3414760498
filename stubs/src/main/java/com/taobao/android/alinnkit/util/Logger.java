// Stand-in for the on-device inference kit's log (com.taobao.android.alinnkit.util, not in the tree).
package com.taobao.android.alinnkit.util;

import android.util.Log;

public class Logger {
    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
