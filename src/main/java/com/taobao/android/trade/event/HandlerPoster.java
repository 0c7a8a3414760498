/*
 * Delivers posted events on the thread of a given Looper: enqueue adds a pooled PendingPost and
 * sends one empty message when no delivery pass is marked active, and handleMessage drains the
 * queue on that looper thread. A pass that has run for maxMillisInLoop or longer sends itself a
 * new message and returns, so a long queue is spread over several passes instead of holding the
 * looper.
 */
package com.taobao.android.trade.event;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

/**
 * Posts events on the thread of the given looper.
 * 
 */
final class HandlerPoster extends Handler {

    private final PendingPostQueue queue;
    private final int maxMillisInLoop;
    private final EventBus eventBus;

    /**
     * Set under this object's lock in enqueue, so a message is only sent when no pass is pending.
     */
    private boolean handlerActive;

    HandlerPoster(EventBus eventBus, Looper looper, int maxMillisInLoop) {
        super(looper);
        this.eventBus = eventBus;
        this.maxMillisInLoop = maxMillisInLoop;
        queue = new PendingPostQueue();
    }

    void enqueue(Subscription subscription, Event event,EventCallback callback) {
        PendingPost pendingPost = PendingPost.obtain(subscription, event,callback);
        synchronized (this) {
            queue.enqueue(pendingPost);
            if(!handlerActive) {
                handlerActive = true;
                // A false return means the message was not queued and nothing would drain the
                // queue, so the failure is thrown.
                if (!sendMessage(obtainMessage())) {
                    throw new RuntimeException("Could not send handler message");
                }
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        boolean rescheduled = false;
        try {
            long started = SystemClock.uptimeMillis();
            while(true) {
                PendingPost pendingPost = queue.poll();
                if (pendingPost == null) {
                    // Polling again under the lock enqueue uses keeps a post queued between the
                    // first poll and clearing the flag from being left behind.
                    synchronized (this) {
                        // Check again, this time in synchronized
                        pendingPost = queue.poll();
                        if (pendingPost == null) {
                            handlerActive = false;
                            return;
                        }
                    }
                }
                eventBus.invokeSubscriber(pendingPost);
                long timeInMethod = SystemClock.uptimeMillis() - started;
                // Example: with maxMillisInLoop 10 and posts taking 4 ms each, the check after the
                // third post sees 12 ms, reschedules, and the rest wait for the next message.
                if(timeInMethod >= maxMillisInLoop) {
                    if (!sendMessage(obtainMessage())) {
                        throw new RuntimeException("Could not send handler message");
                    }
                    rescheduled = true;
                    return;
                }
            }
        } finally {
            // Stays true only when a follow-up message was sent; on an empty queue or an exception
            // from a subscriber it becomes false so the next enqueue sends a new message.
            handlerActive = rescheduled;
        }
    }

}
