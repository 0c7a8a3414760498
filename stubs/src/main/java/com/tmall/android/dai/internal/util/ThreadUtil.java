// Stand-in for the on-device AI SDK's threads (com.tmall.android.dai.internal.util): the main thread's handler and one background handler thread.
package com.tmall.android.dai.internal.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class ThreadUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Handler background;
    private static final java.util.Map<Integer, Object> TOKENS = new java.util.HashMap<Integer, Object>();

    /** The same token object for each id, so that tasks posted under an id can be removed by it. */
    private static synchronized Object token(int what) {
        Object token = TOKENS.get(what);
        if (token == null) {
            token = new Object();
            TOKENS.put(what, token);
        }
        return token;
    }

    private static synchronized Handler background() {
        if (background == null) {
            HandlerThread thread = new HandlerThread("dai-background");
            thread.start();
            background = new Handler(thread.getLooper());
        }
        return background;
    }

    public static void executeMain(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void executeBackground(Runnable runnable) {
        background().post(runnable);
    }

    /** what: the caller's tag for the task, used to remove it again. */
    public static void executeBackgroundDelayed(int what, Runnable runnable, long delayMillis) {
        background().postAtTime(runnable, token(what), android.os.SystemClock.uptimeMillis() + delayMillis);
    }

    public static void executeBackgroundDelayed(Runnable runnable, long delayMillis) {
        background().postDelayed(runnable, delayMillis);
    }

    public static void removeBackgroundCallbacks(int what) {
        background().removeCallbacksAndMessages(token(what));
    }
}
