/*
 * Provides the search module's shared Otto event bus, obtained through getBus, and delivers every
 * event on the Android main thread. Posts from other threads are wrapped in PostEventTask and
 * queued on a main-looper handler, which later calls superPost. register and unregister also keep
 * a list of weak references to subscribers, which unregister prunes.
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

/**
 * EventBus
 *
 */
public class SearchBus extends Bus {

    /**
     * Bound to the main looper, so queued tasks run there whichever thread created the bus.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final List<WeakReference<Object>> weakReferences = new ArrayList<WeakReference<Object>>();

    public SearchBus() {
        super();
    }

    public SearchBus(String identifier) {
        super(identifier);
    }

    public SearchBus(ThreadEnforcer enforcer) {
        super(enforcer);
    }

    public SearchBus(ThreadEnforcer enforcer, String identifier) {
        super(enforcer, identifier);
    }

    @Override
    public void post(Object event) {
        // On the main thread the event is delivered before post returns; from any other thread
        // delivery happens later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event);
        } else {
            mainHandler.post(new PostEventTask(this, event));
        }

    }

    // Posts directly through the base bus, used once the event is on the main thread.
    void superPost(Object event) {
        super.post(event);
    }

    @Override
    public void register(Object object) {
        super.register(object);
        // Registering the same object twice adds two entries.
        weakReferences.add(new WeakReference<Object>(object));
    }

    @Override
    public void unregister(Object object) {
        // Release WeakReference and avoid ConcurrentModificationException.
        Iterator<WeakReference<Object>> iterator = weakReferences.iterator();
        while (iterator.hasNext()) {
            final Object subscriber = iterator.next().get();
            // Entries whose subscriber has been collected are dropped too, and every entry that
            // matches by identity is removed.
            if (subscriber == null || subscriber == object) {
                iterator.remove();
            }
        }
        super.unregister(object);
    }


    private static volatile SearchBus instance;

    public static SearchBus getBus() {
        // Double-checked locking; the volatile field makes the instance created by one thread
        // visible to the others.
        if (instance == null) {
            synchronized (SearchBus.class) {
                if (instance == null) {
                    instance = new SearchBus("TMSearch");
                }
            }
        }
        return instance;
    }


}
