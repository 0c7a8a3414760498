package com.tmall.oreo.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts work to the main UI thread through a Handler built once from the main Looper.
 */
public class MainThreadHandler {
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Handler getUiMainHandler() {
        return mainHandler;
    }

    public static void post2UIThread(Runnable r) {
        // A null Runnable is logged and dropped instead of being posted.
        if (r == null) {
            OreoLog.info("OreoHandler", "Posting a null Runnable to the UI MainThread may be a personal mistake. Discard operation");
        } else {
            mainHandler.post(r);
        }
    }
}
