// Stand-in for the cart kit's timer (com.taobao.android.trade.cart.utils.HandlerTimer): runs its task on the main
// looper once a second while started.
package com.taobao.android.trade.cart.utils;

import android.os.Handler;
import android.os.Looper;

public class HandlerTimer {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable task;
    private boolean running;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (running) {
                task.run();
                handler.postDelayed(this, 1000);
            }
        }
    };

    public HandlerTimer(Runnable task) {
        this.task = task;
    }

    public void start() {
        if (!running) {
            running = true;
            handler.post(tick);
        }
    }

    public void restart() {
        start();
    }

    public void pause() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public void stop() {
        pause();
    }
}
