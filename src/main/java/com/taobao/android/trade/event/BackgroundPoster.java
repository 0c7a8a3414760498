/*
 * Delivers posted events one after another on an executor task: post queues a pooled PendingPost
 * and starts run when no run is marked active, and run drains the queue, waiting up to a second
 * for more posts before it stops. The active flag is checked and set under this object's lock in
 * post, which decides whether a new run must be started.
 */
package com.taobao.android.trade.event;

/**
 * Posts events in background.
 * 
 */
final class BackgroundPoster implements Runnable {

    private final PendingPostQueue queue;
    private final EventBus eventBus;

    private volatile boolean active;

    BackgroundPoster(EventBus eventBus) {
        this.eventBus = eventBus;
        queue = new PendingPostQueue();
    }

    public void post(Subscription subscription, Event event,EventCallback callback) {
        PendingPost pendingPost = PendingPost.obtain(subscription, event,callback);
        synchronized (this) {
            queue.enqueue(pendingPost);
            if(!active) {
                active = true;
                eventBus.getExecutorService().execute(this);
            }
        }
    }


    public void run() {
        try {
            try {
                while(true) {
                    // Waiting up to 1000 ms lets a burst of posts share one running loop instead
                    // of ending it and starting another.
                    PendingPost pendingPost = queue.pollWithTimeout(1000);
                    if(pendingPost == null) {
                        // Polling again under the same lock post uses closes the gap where a post
                        // is queued after the timed poll but before active is cleared; without it,
                        // post would still see active as true and that post could wait in the
                        // queue.
                        synchronized (this) {
                            pendingPost = queue.poll();
                            if (pendingPost == null) {
                                active = false;
                                return;
                            }
                        }
                    }
                    eventBus.invokeSubscriber(pendingPost);
                }
            } catch (InterruptedException e) {
                String message = Thread.currentThread().getName() + " was interruppted";
               
            }
        } finally {
            // Clears the flag on any exit, including interruption, so the next post starts a new
            // run.
            active = false;
        }
    }

}
