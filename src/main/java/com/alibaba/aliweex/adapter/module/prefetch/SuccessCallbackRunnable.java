/*
 * Holds a listener and a URL; when run, it tells the listener's callback that the prefetch of that
 * URL succeeded.
 */
package com.alibaba.aliweex.adapter.module.prefetch;

class SuccessCallbackRunnable implements Runnable {
    final PrefetchManager.PrefetchListener listener;
    final String url;

    SuccessCallbackRunnable(PrefetchManager.PrefetchListener listener, String url) {
        this.listener = listener;
        this.url = url;
    }

    @Override
    public void run() {
        listener.callback.onSuccess(url);
    }
}
