/*
 * Provides one shared Otto bus for the search module, created lazily by getBus, and delivers every
 * post to subscribers on the Android main thread. On the main thread an event is delivered at
 * once. From any other thread it is queued on a Handler for the main looper and delivered after
 * post returns. Each registration is also recorded in a list of weak references, which unregister
 * prunes.
 */
package com.tmall.wireless.module.search.component.support;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TMSearchEventBus extends Bus {
    private static volatile TMSearchEventBus mainThreadBus;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<WeakReference<Object>> registerObject = new ArrayList<>();

    public TMSearchEventBus() {

    }

    public TMSearchEventBus(String identifier) {
        super(identifier);
    }

    public TMSearchEventBus(ThreadEnforcer enforcer) {
        super(enforcer);
    }

    public TMSearchEventBus(ThreadEnforcer enforcer, String identifier) {
        super(enforcer, identifier);
    }

    @Override
    public void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event);
        } else {
            // To make sure the post event is executed in Main Thread
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    TMSearchEventBus.super.post(event);
                }
            });
        }
    }

    @Override
    public void register(Object object) {
        super.register(object);
        registerObject.add(new WeakReference<Object>(object));
    }

    @Override
    public void unregister(Object object) {
        // Drops the entries for the given object and any entries whose referent has already been
        // collected, then unregisters the object from the bus.
        Iterator<WeakReference<Object>> iter = registerObject.iterator();
        Object regObj;
        while (iter.hasNext()) {
            regObj = iter.next().get();
            if (regObj != null && regObj != object) {
                continue;
            }
            iter.remove();
        }
        super.unregister(object);
    }

    public static TMSearchEventBus getBus() {
        // Double-checked locking on the volatile field builds one instance, named "TMSearch", even
        // when several threads call this at once.
        if (mainThreadBus == null) {
            synchronized (TMSearchEventBus.class) {
                if (mainThreadBus == null) {
                    mainThreadBus = new TMSearchEventBus("TMSearch");
                }
            }
        }
        return mainThreadBus;
    }
}
