/*
 * Creates one Handler bound to the main looper at class load and shares it with every caller that
 * needs to post work to the UI thread.
 */
package com.tmall.wireless.module.search.xutils;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler {

    private static final Handler mainHandler =  new Handler(Looper.getMainLooper());

    public static Handler getMainHandler() {
        return mainHandler;
    }

}
