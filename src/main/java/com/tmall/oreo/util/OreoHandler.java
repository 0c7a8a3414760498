/*
 * Runs runnables on the Android main thread through one shared Handler on the main Looper, and
 * logs and drops null runnables.
 */
package com.tmall.oreo.util;

import android.os.Handler;
import android.os.Looper;

public class OreoHandler {
    /**
     * This Handler is built once at class load and serves every caller.
     */
    public static Handler uiMainHandler = new Handler(Looper.getMainLooper());


    /**
     * Post a runnable to the UI MainThread.
     */
    public static void post2UIThread(Runnable runnable) {
        if (runnable == null) {
            OreoLog.i("OreoHandler", "Posting a null Runnable to the UI MainThread may be a personal mistake. Discard operation");
        } else {
            uiMainHandler.post(runnable);
        }
    }

}
