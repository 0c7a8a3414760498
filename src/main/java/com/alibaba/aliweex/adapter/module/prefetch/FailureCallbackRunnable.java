/*
 * Holds a listener, a URL and a failure reason; when run, it tells the listener's callback that
 * this URL's prefetch failed for that reason.
 */
package com.alibaba.aliweex.adapter.module.prefetch;

class FailureCallbackRunnable implements Runnable {
    final PrefetchManager.PrefetchListener listener;
    final String url;
    final String reason;

    FailureCallbackRunnable(PrefetchManager.PrefetchListener listener, String url, String reason) {
        this.listener = listener;
        this.url = url;
        this.reason = reason;
    }

    @Override
    public void run() {
        listener.callback.onFailed(url, reason);
    }
}
