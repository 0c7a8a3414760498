/*
 * Writes debug and error lines under the TM_LIFECYCLE tag, but only while LifecycleConstants.DEBUG
 * is true, so runs with DEBUG off skip both logging and String.format work.
 */
package com.tmall.wireless.lifecycle;

import android.util.Log;

public class Logger {
    public static void print(String tip, Object... params) {
        if (LifecycleConstants.DEBUG) {
            Log.d("TM_LIFECYCLE", String.format(tip, params));
        }
    }

    /**
     * A call with only a message picks this overload, so a percent sign in the message is not read
     * as a format code.
     */
    public static void print(String tip) {
        if (LifecycleConstants.DEBUG) {
            Log.d("TM_LIFECYCLE", tip);
        }
    }

    public static void err(String tip, Object... params) {
        if (LifecycleConstants.DEBUG) {
            Log.e("TM_LIFECYCLE", String.format(tip, params));
        }
    }

    public static void err(String tip) {
        if (LifecycleConstants.DEBUG) {
            Log.e("TM_LIFECYCLE", tip);
        }
    }

    public static void err(Throwable t) {
        if (LifecycleConstants.DEBUG) {
            t.printStackTrace();
        }
    }
}
