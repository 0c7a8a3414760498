/*
 * Provides logging helpers controlled by the global debug flag; the err overloads write to the
 * Android error log under "TM_LIFECYCLE" or print a throwable's stack trace, and only when
 * debugging is on.
 */
package com.tmall.wireless.lifecycle;

import android.util.Log;

public class LifecycleLog {
    public static void print(String msg, Object... args) {
        if (LifecycleConstants.DEBUG) {
            String.format(msg, args);
        }
    }

    public static void print(String msg) {
    }

    public static void err(String msg, Object... args) {
        if (LifecycleConstants.DEBUG) {
            String formatted = String.format(msg, args);
            Log.e("TM_LIFECYCLE", formatted);
        }
    }

    public static void err(String msg) {
        if (LifecycleConstants.DEBUG) {
            Log.e("TM_LIFECYCLE", msg);
        }
    }

    public static void err(Throwable throwable) {
        if (LifecycleConstants.DEBUG) {
            throwable.printStackTrace();
        }
    }
}
