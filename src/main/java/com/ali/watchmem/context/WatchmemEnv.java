/*
 * Process-wide singleton that owns the shared "Watchmem" background thread, the application and
 * context objects, and a visibility flag. Other classes post work to handler(), so list updates
 * and low-memory dispatch run one after another on that single thread. setVisible opens or closes
 * the Switcher when visibility changes.
 */
package com.ali.watchmem.context;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.ali.watchmem.switcher.Switcher;

public final class WatchmemEnv {
    private final HandlerThread thread;
    private final Switcher switcher;

    private Handler handler;
    private Application application;
    private Context context;

    private boolean visible = false;

    private WatchmemEnv() {
        thread = new HandlerThread("Watchmem");
        switcher = new Switcher();

        // The thread starts in the constructor, so getLooper in handler() has a running thread to
        // take its looper from.
        thread.start();
    }

    public static WatchmemEnv instance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        static final WatchmemEnv INSTANCE = new WatchmemEnv();
    }

    public Handler handler() {
        if (this.handler == null) {
            handler = new Handler(this.thread.getLooper());
        }

        return this.handler;
    }

    public Application application() {
        return this.application;
    }

    public Context context() {
        return this.context;
    }

    public WatchmemEnv setContext(Context context) {
        this.context = context;

        return this;
    }

    public WatchmemEnv setApplication(Application application) {
        this.application = application;

        return this;
    }

    public void setVisible(boolean isVisible) {
        boolean wasVisible = visible;

        this.visible = isVisible;

        // Only a real change of state reaches the switcher, so repeated calls with the same value
        // do nothing.
        if (wasVisible != this.visible) {
            if (isVisible) {
                switcher.open();
            } else {
                switcher.close();
            }
        }
    }

    public boolean isVisible() {
        return this.visible;
    }

    public Switcher getSwitcher() {
        return this.switcher;
    }
}
