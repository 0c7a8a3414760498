/*
 * Runnable that, when run, switches a shared AppForeground record from foreground to background
 * and tells every registered listener, but only if that record is still marked both foreground and
 * paused at the moment it runs.
 */
package com.taobao.ju.android.ui.common;

import android.util.Log;

import com.taobao.verify.Verifier;

class BackgroundDispatcher implements Runnable {
    final AppForeground foreground;

    BackgroundDispatcher(AppForeground aphForeground) {
        foreground = aphForeground;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void run() {
        // Both flags are read when the task runs, not when it was created, so if either changed in
        // between nothing happens; foreground is cleared before notifying, so a second run finds
        // it false and skips.
        if (foreground.foreground && foreground.paused) {
            foreground.foreground = false;
            for (AppForeground.Listener listener : foreground.listeners) {
                try {
                    listener.onBecameBackground();
                } catch (Exception e) {
                    Log.e(AppForeground.TAG, "Listener threw exception!", e);
                }
            }
        }
    }
}
