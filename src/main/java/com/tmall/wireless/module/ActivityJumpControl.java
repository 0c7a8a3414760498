/*
 * Drops a repeated start of the same intent inside a short window kept on the main thread.
 */
package com.tmall.wireless.module;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.tmall.wireless.common.util.log.ChunkedLog;

public class ActivityJumpControl {

    private Handler handler;
    /**
     * False from an accepted start until resetRunnable runs 1200 ms later or resetStatus is
     * called.
     */
    protected boolean startAllowed = true;
    private Intent lastIntent;

    public ActivityJumpControl() {
        handler = new Handler(Looper.getMainLooper());
    }

    public boolean controlStartActivity(@NonNull Intent intent) {
        ChunkedLog.debug("ActivityJumpControl","controlStartActivity start");
        boolean isAllowed = true;
        // A start passes if the lock is open or the intent differs from the last accepted one, and
        // either way the lock restarts. Example: the same intent twice within 1200 ms, so the
        // second call returns false.
        if (startAllowed || !intent.equals(lastIntent)) {
            lastIntent = intent;
            lockStart();
        } else {
            ChunkedLog.debug("ActivityJumpControl", "ignore duplicate invoke startActivity!");
            isAllowed = false;
        }
        return isAllowed;
    }

    private void lockStart() {
        startAllowed = false;
        if (handler != null) {
            // Removing first makes each accepted start restart the full 1200 ms window instead of
            // keeping an earlier deadline.
            handler.removeCallbacks(resetRunnable);

            handler.postDelayed(resetRunnable, 1200);
        }
    }

    public void resetStatus() {
        startAllowed = true;
    }

    public void destroy() {
        if (handler != null) {
            handler.removeCallbacks(resetRunnable);
        }
    }

    private Runnable resetRunnable = new Runnable() {
        @Override
        public void run() {
            startAllowed = true;
        }
    };

}
