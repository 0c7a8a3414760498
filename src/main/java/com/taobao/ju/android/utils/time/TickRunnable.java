/*
 * Delivers one tick to the counter's listener. It reports remainingTime when the counter's
 * timeoutMillis is positive, otherwise currentTime. The fields are read when run, not when posted,
 * and nothing happens without a listener.
 */
package com.taobao.ju.android.utils.time;

class TickRunnable implements Runnable {
    final TimeCounter counter;

    TickRunnable(TimeCounter counter) {
        this.counter = counter;
    }

    @Override
    public void run() {
        if (counter.listener != null) {
            if(counter.timeoutMillis > 0){
                counter.listener.onTimeTick(counter.remainingTime);
            }else{
                counter.listener.onTimeTick(counter.currentTime);
            }
        }
    }
}
