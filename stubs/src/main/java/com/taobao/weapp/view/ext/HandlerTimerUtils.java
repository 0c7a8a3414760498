package com.taobao.weapp.view.ext;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the WeApp SDK's HandlerTimerUtils (not in the first commit): a repeating timer on the main thread. */
public class HandlerTimerUtils {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long period;
    private final Runnable task;
    private boolean running;
    private final Runnable tick = new Runnable() {
        public void run() {
            if (running) {
                task.run();
                handler.postDelayed(this, period);
            }
        }
    };

    public HandlerTimerUtils(long period, Runnable task) {
        this.period = period;
        this.task = task;
    }

    /** Runs the task every period on the main thread, the first time one period from now. */
    public void start() {
        if (!running) {
            running = true;
            handler.postDelayed(tick, period);
        }
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }
}
