// Stand-in for the event center's bus (com.taobao.android.trade.event.EventBus) that the held EventCenter and posters call.
package com.taobao.android.trade.event;

import android.os.Looper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EventBus {

    private static final Map<Object, EventBusInstance> INSTANCES = new java.util.WeakHashMap<Object, EventBusInstance>();

    /** The bus of one owner (the newer library's form), made on first use. */
    public static synchronized EventBusInstance getInstance(Object owner) {
        EventBusInstance bus = INSTANCES.get(owner);
        if (bus == null) {
            bus = new EventBusInstance();
            INSTANCES.put(owner, bus);
        }
        return bus;
    }

    /** Posts the event on the bus of that owner (the older callers' form). */
    public static void post(Object owner, Event event) {
        getInstance(owner).postEvent(event);
    }

    public static synchronized void destroy(Object owner) {
        INSTANCES.remove(owner);
    }

    private final Map<Integer, List<Subscription>> subscriptions = new ConcurrentHashMap<Integer, List<Subscription>>();
    private final ExecutorService executorService = Executors.newCachedThreadPool();
    private final HandlerPoster mainPoster = new HandlerPoster(this, Looper.getMainLooper(), 10);
    private final BackgroundPoster backgroundPoster = new BackgroundPoster(this);
    private final AsyncPoster asyncPoster = new AsyncPoster(this);

    public void register(int eventId, EventSubscriber subscriber) {
        register(eventId, subscriber, null);
    }

    /** The filter, when given, says for each event whether this subscriber handles it. */
    public void register(int eventId, EventSubscriber subscriber, EventFilter filter) {
        List<Subscription> list = subscriptions.get(eventId);
        if (list == null) {
            list = new CopyOnWriteArrayList<Subscription>();
            subscriptions.put(eventId, list);
        }
        Subscription subscription = new Subscription(0, subscriber, filter);
        if (!list.contains(subscription)) {
            list.add(subscription);
        }
    }

    public boolean isWatched(int eventId) {
        List<Subscription> list = subscriptions.get(eventId);
        return list != null && !list.isEmpty();
    }

    /** Drops every subscriber of that event. */
    public void unregister(int eventId) {
        List<Subscription> list = subscriptions.remove(eventId);
        for (int i = 0; list != null && i < list.size(); i++) {
            list.get(i).active = false;
        }
    }

    public void unregister(int eventId, EventSubscriber subscriber) {
        List<Subscription> list = subscriptions.get(eventId);
        if (list != null) {
            for (Subscription subscription : list) {
                if (subscription.subscriber == subscriber) {
                    subscription.active = false;
                    list.remove(subscription);
                }
            }
        }
    }

    public void postEvent(Event event) {
        postEvent(event, null);
    }

    /** The callback, when given, hears each subscriber's result, or its exception. */
    public void postEvent(Event event, EventCallback callback) {
        List<Subscription> list = event == null ? null : subscriptions.get(event.getEventId());
        if (list == null) {
            return;
        }
        for (Subscription subscription : list) {
            if (subscription.filter != null && !subscription.filter.filterEvent(event)) {
                continue;
            }
            ThreadMode mode = subscription.subscriber.getThreadMode();
            if (mode == ThreadMode.MainThread && Looper.myLooper() != Looper.getMainLooper()) {
                mainPoster.enqueue(subscription, event, callback);
            } else if (mode == ThreadMode.BackgroundThread) {
                backgroundPoster.post(subscription, event, callback);
            } else if (mode == ThreadMode.AsyncThread) {
                asyncPoster.post(subscription, event, callback);
            } else {
                invokeSubscriber(PendingPost.obtain(subscription, event, callback));
            }
        }
    }

    void invokeSubscriber(PendingPost pendingPost) {
        Subscription subscription = pendingPost.subscription;
        Event event = pendingPost.event;
        EventCallback callback = pendingPost.callback;
        PendingPost.recycle(pendingPost);
        if (subscription.active) {
            if (callback == null) {
                subscription.subscriber.handleEvent(event);
                return;
            }
            try {
                callback.onEventComplete(subscription.subscriber.handleEvent(event), subscription.subscriber);
            } catch (RuntimeException e) {
                callback.onEventException(subscription.subscriber);
            }
        }
    }

    ExecutorService getExecutorService() {
        return executorService;
    }

    public void destroy() {
        for (List<Subscription> list : subscriptions.values()) {
            for (Subscription subscription : list) {
                subscription.active = false;
            }
        }
        subscriptions.clear();
    }
}
