package com.taobao.ju.android.live.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One clock for the gift views: ticks once a second on the main thread while any listener is
 * registered.
 */
public class TimerBus {
    private static final long INTERVAL = 1000;
    private static TimerBus instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<TimerListener> listeners = new CopyOnWriteArrayList<>();
    private boolean ticking;
    private long ticks;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            ticks++;
            for (TimerListener listener : listeners) {
                listener.onTick(ticks * INTERVAL);
            }
            if (!listeners.isEmpty()) {
                handler.postDelayed(this, INTERVAL);
            } else {
                ticking = false;
            }
        }
    };

    public interface TimerListener {
        void onTick(long millisUntilFinished);
    }

    public static synchronized TimerBus getInstance() {
        if (instance == null) {
            instance = new TimerBus();
        }
        return instance;
    }

    public void registerListener(TimerListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        if (!ticking) {
            ticking = true;
            handler.postDelayed(tick, INTERVAL);
        }
    }

    public void unRegisterListener(TimerListener listener) {
        listeners.remove(listener);
    }

    /**
     * Stops the clock and drops every listener; the next getInstance makes a new bus.
     */
    public void destroy() {
        handler.removeCallbacks(tick);
        listeners.clear();
        ticking = false;
        synchronized (TimerBus.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}
