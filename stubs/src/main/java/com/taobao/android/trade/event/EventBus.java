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

    private final Map<Integer, List<Subscription>> subscriptions = new ConcurrentHashMap<Integer, List<Subscription>>();
    private final ExecutorService executorService = Executors.newCachedThreadPool();
    private final HandlerPoster mainPoster = new HandlerPoster(this, Looper.getMainLooper(), 10);
    private final BackgroundPoster backgroundPoster = new BackgroundPoster(this);
    private final AsyncPoster asyncPoster = new AsyncPoster(this);

    public void register(int eventId, EventSubscriber subscriber) {
        List<Subscription> list = subscriptions.get(eventId);
        if (list == null) {
            list = new CopyOnWriteArrayList<Subscription>();
            subscriptions.put(eventId, list);
        }
        Subscription subscription = new Subscription(0, subscriber, null);
        if (!list.contains(subscription)) {
            list.add(subscription);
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
        List<Subscription> list = event == null ? null : subscriptions.get(event.getEventId());
        if (list == null) {
            return;
        }
        for (Subscription subscription : list) {
            ThreadMode mode = subscription.subscriber.getThreadMode();
            if (mode == ThreadMode.MainThread && Looper.myLooper() != Looper.getMainLooper()) {
                mainPoster.enqueue(subscription, event, null);
            } else if (mode == ThreadMode.BackgroundThread) {
                backgroundPoster.post(subscription, event, null);
            } else if (mode == ThreadMode.AsyncThread) {
                asyncPoster.post(subscription, event, null);
            } else {
                invokeSubscriber(PendingPost.obtain(subscription, event, null));
            }
        }
    }

    void invokeSubscriber(PendingPost pendingPost) {
        Subscription subscription = pendingPost.subscription;
        Event event = pendingPost.event;
        PendingPost.recycle(pendingPost);
        if (subscription.active) {
            subscription.subscriber.handleEvent(event);
        }
    }

    ExecutorService getExecutorService() {
        return executorService;
    }

    void destroy() {
        for (List<Subscription> list : subscriptions.values()) {
            for (Subscription subscription : list) {
                subscription.active = false;
            }
        }
        subscriptions.clear();
    }
}
