/*
 * Holds one queued delivery, the event, subscription and callback, plus a next link used by the
 * queue, and recycles these holders through a static pool shared by all posters. obtain reuses the
 * last pooled holder when one exists and otherwise allocates; recycle clears every field and
 * returns the holder to the pool.
 */
package com.taobao.android.trade.event;

import java.util.ArrayList;
import java.util.List;

final class PendingPost {
    /**
     * Guarded by synchronizing on the list itself; recycle stops adding once it holds 10000
     * holders.
     */
    private final static List<PendingPost> pool = new ArrayList<PendingPost>();

    Event event;
    Subscription subscription;
    EventCallback callback;
    PendingPost next;

    private PendingPost(Event event, Subscription subscription,EventCallback callback) {
        this.event = event;
        this.subscription = subscription;
        this.callback = callback;
    }

    static PendingPost obtain(Subscription subscription, Event event,EventCallback callback) {
        synchronized (pool) {
            int size = pool.size();
            if (size > 0) {
                // Taking from the end avoids shifting the ArrayList's elements.
                PendingPost pendingPost = pool.remove(size - 1);
                pendingPost.event = event;
                pendingPost.subscription = subscription;
                pendingPost.callback = callback;
                pendingPost.next = null;
                return pendingPost;
            }
        }
        return new PendingPost(event,subscription,callback);
    }

    static void recycle(PendingPost pendingPost) {
        // Clearing first keeps a pooled holder from holding its event, subscriber or callback
        // reachable.
        pendingPost.event = null;
        pendingPost.subscription = null;
        pendingPost.callback = null;
        pendingPost.next = null;
        synchronized (pool) {
            // Don't let the pool grow indefinitely
            if (pool.size() < 10000) {
                pool.add(pendingPost);
            }
        }
    }
}
