/*
 * A deferred task that calls back(null) on the key listener's popup container.
 */
package com.taobao.ju.android.purchase.ext;

class BackRunnable implements Runnable {

    final PageKeyListener listener;

    BackRunnable(PageKeyListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.container.back(null);
    }
}
