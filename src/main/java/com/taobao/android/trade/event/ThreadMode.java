package com.taobao.android.trade.event;

/**
 * Each event handler method has a thread mode, which determines in which thread
 * the method is to be called by EventBus.
 */
public enum ThreadMode {
    /**
     * Subscriber will be called in the same thread, which is posting the
     * event. Event handlers using this mode must return quickly to avoid
     * blocking the posting thread, which may be the main thread.
     */
    CurrentThread,

    /**
     * Event will be delivered asynchronously to this subscriber in the main
     * thread. Event handling methods should return quickly to avoid blocking the
     * main thread.
     */
    MainThread,

    /**
     * Event will be delivered in a background thread that delivers its events
     * sequentially. Event handlers using this mode should try to return quickly
     * to avoid blocking the background thread.
     */
    BackgroundThread,

    /**
     * Event handlers using this mode will also be called asynchronously. EventBus
     * uses a pool of available threads to concurrently invoke the subscribed
     * methods. This mode is good for invoking long running background tasks.
     */
    AsyncThread
}
