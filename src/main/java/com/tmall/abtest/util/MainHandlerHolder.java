/*
 * Holds one Handler bound to the main looper, created when the class initializes, for posting work
 * to the main thread.
 */
package com.tmall.abtest.util;

import android.os.Handler;
import android.os.Looper;

public class MainHandlerHolder {

    private static final String TAG = MainHandlerHolder.class.getSimpleName();
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Handler getMainHandler() {
        return mainHandler;
    }
}
