package com.taobao.ju.android.compat.ui.scroll.util;

import android.util.Log;

/**
 * The scroll kit's trace of the touch actions that its views receive (debug log).
 */
public class ActionLog {

    public static void log(String tag, String action) {
        Log.d(tag, action);
    }
}
