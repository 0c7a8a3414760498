/*
 * Singleton fan-out for Java low-memory levels, seeded with WatchmemActivityManager as its first
 * listener. Adding, removing and dispatching are all posted to the shared Watchmem handler, so the
 * list changes and the iteration over it happen on that one thread, in post order.
 */
package com.ali.watchmem.core;

import com.ali.watchmem.context.WatchmemEnv;

import java.util.ArrayList;

public class JavaLowMemoryDispatcher implements IJavaLowMemoryListener {
    private ArrayList<IJavaLowMemoryListener> listeners = new ArrayList<IJavaLowMemoryListener>();

    private JavaLowMemoryDispatcher() {
        this.listeners.add(WatchmemActivityManager.instance());
    }
    
    private static class DispatcherHolder {
        final static JavaLowMemoryDispatcher INSTANCE = new JavaLowMemoryDispatcher();
    }

    public static JavaLowMemoryDispatcher instance() {
        return DispatcherHolder.INSTANCE;
    }

    public void addJavaLowMemoryListener(final IJavaLowMemoryListener listener) {
        // The contains check runs on the caller's thread before the post, so it sees only changes
        // the handler thread has already applied.
        if (listener != null && !this.listeners.contains(listener)) {
            WatchmemEnv.instance().handler().post(new Runnable() {
                public void run() {
                    JavaLowMemoryDispatcher.this.listeners.add(listener);
                }
            });
        }
    }

    public void removeJavaLowMemoryListener(final IJavaLowMemoryListener listener) {
        if (listener != null && this.listeners.contains(listener)) {
            WatchmemEnv.instance().handler().post(new Runnable() {
                public void run() {
                    JavaLowMemoryDispatcher.this.listeners.remove(listener);
                }
            });
        }
    }

    @Override
    public void onJavaLowMemory(final WatchmemLevel level) {
        WatchmemEnv.instance().handler().post(new Runnable() {
            @Override
            public void run() {
                for (IJavaLowMemoryListener listener : JavaLowMemoryDispatcher.this.listeners) {
                    if (listener != null) {
                        listener.onJavaLowMemory(level);
                    }
                }
            }
        });
    }
}
