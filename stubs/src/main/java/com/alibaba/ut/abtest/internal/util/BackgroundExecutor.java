// Stand-in for the UT A/B SDK's background worker (com.alibaba.ut.abtest.internal.util.BackgroundExecutor): one
// background thread; delayed tasks are kept under a number so that they can be taken back.
package com.alibaba.ut.abtest.internal.util;

import android.os.Handler;
import android.os.HandlerThread;

public class BackgroundExecutor {
    private static Handler handler;

    private static synchronized Handler handler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("UTABTest");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    public static void executeBackground(Runnable task) {
        handler().post(task);
    }

    public static void executeBackgroundDelayed(int what, Runnable task, long delayMillis) {
        handler().postAtTime(task, Integer.valueOf(what), android.os.SystemClock.uptimeMillis() + delayMillis);
    }

    public static void removeBackgroundCallbacks(int what) {
        handler().removeCallbacksAndMessages(Integer.valueOf(what));
    }
}
