package com.taobao.android.trade.event;

/**
 * FIFO queue for PendingPost. The internal single linked list is optimized by
 * matching the algorithm which operates the queue.
 * 
 */
final class PendingPostQueue {

    /**
     * Both are null when the queue is empty, and tail is non-null whenever head is.
     */
    private PendingPost head;
    private PendingPost tail;

    /**
     * Puts a post to the end of the queue.
     * 
     * @param pendingPost
     *            post to be added
     */
    synchronized  void enqueue(PendingPost pendingPost) {
        if (pendingPost == null) {
            throw new NullPointerException("null cannot be enqueued");
        }
        if (tail != null) {
            tail.next = pendingPost;
            tail = pendingPost;
        } else if (head == null) {
            tail = head = pendingPost;
        } else {
            // A head without a tail breaks the queue's own invariant.
            throw new IllegalStateException("Head present, but no tail");
        }
        // Wakes threads blocked in pollWithTimeout.
        notifyAll();
    }

    /**
     * Retrieves the first element of the queue or null if it is empty.
     * 
     * @return first element of the queue
     */
     synchronized PendingPost poll() {
        PendingPost pendingPost = head;
        if (head != null) {
            head = head.next;
            // Clearing tail when the last item leaves keeps the empty state consistent.
            if (head == null) {
                tail = null;
            }
        }
        return pendingPost;
    }

    /**
     * Retrieves the first element of the queue or waits the given time. Returns the 
     * element if one is available.
     * 
     * @param maxMillisToWait 
     * 		maximum time to wait in milliseconds if the queue is empty
     * 
     * @return pending post
     * @throws InterruptedException
     */
    synchronized PendingPost pollWithTimeout(int maxMillisToWait) throws InterruptedException {
        if(head == null) {
            // Waits at most maxMillisToWait or until enqueue notifies, and can still return null
            // after a timeout or a spurious wakeup.
            wait(maxMillisToWait);
        }
        return poll();
    }

}
