/*
 * Runs each posted event as its own executor task: post wraps the subscription, event and callback
 * in a pooled PendingPost, queues it, and submits this runnable once, so each run takes one entry
 * off the queue and delivers it.
 */
package com.taobao.android.trade.event;

/**
 * Posts events in background.
 * 
 */
class AsyncPoster implements Runnable {

    private final PendingPostQueue queue;
    private final EventBus eventBus;

    AsyncPoster(EventBus eventBus) {
        this.eventBus = eventBus;
        queue = new PendingPostQueue();
    }

    public void post(Subscription subscription, Event event,EventCallback callback) {
        PendingPost pendingPost = PendingPost.obtain(subscription, event,callback);
        queue.enqueue(pendingPost);
        eventBus.getExecutorService().execute(this);
    }

    @Override
    public void run() {
        // One execute call per enqueue keeps queue entries and runs paired, so an empty queue here
        // breaks that pairing.
        PendingPost pendingPost = queue.poll();
        if(pendingPost == null) {
            throw new IllegalStateException("No pending post available");
        }
        eventBus.invokeSubscriber(pendingPost);
    }

}
