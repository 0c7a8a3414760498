/*
 * Runnable that calls onTimeOut on the listener given at construction each time it runs.
 */
package com.taobao.ju.android.utils.time;

class TimeOutRunnable implements Runnable {

    final TimeCounterListener listener;

    TimeOutRunnable(TimeCounterListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onTimeOut();
    }

}
