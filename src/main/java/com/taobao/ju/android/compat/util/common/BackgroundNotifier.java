/*
 * Runs later as a task: it moves the shared AppForeground state to background and notifies its
 * listeners, but only if that state still says foreground and paused when it runs.
 */
package com.taobao.ju.android.compat.util.common;

import android.util.Log;

class BackgroundNotifier implements Runnable {
    final AppForeground foreground;

    BackgroundNotifier(AppForeground foreground) {
        this.foreground = foreground;
    }

    @Override
    public void run() {
        // Checked again at run time because the state may have changed since this task was posted;
        // a resume in between leaves isPaused false and nothing happens.
        if (!foreground.isForeground || !foreground.isPaused) {
            String tag = AppForeground.TAG;
            return;
        }
        foreground.isForeground = false;

        String tag = AppForeground.TAG;
        for (AppForeground.Listener l : foreground.listeners) {
            // Each listener gets its own try, so one that throws is logged and the rest are still
            // notified.
            try {
                l.onBecameBackground();
            } catch (Exception e) {
                Log.e(AppForeground.TAG, "Listener threw exception!", e);
            }
        }
    }
}
