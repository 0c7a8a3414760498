/*
 * Provides one Handler bound to the main looper, created when the class loads, so any thread can
 * post work to the UI thread through it.
 */
package com.tmall.abtest.util;

import android.os.Handler;
import android.os.Looper;

public class AbHandler {
    private static final String TAG = AbHandler.class.getSimpleName();
    private static Handler uiMainHandler = null;

    static {
        uiMainHandler = new Handler(Looper.getMainLooper());
    }

    public static Handler getMainHandler() {
        return uiMainHandler;
    }
}
