/*
 * Posted from onCreate with a 3000 ms delay; initWeexPage's own guards skip repeated or late runs.
 */
package com.taobao.ju.android.homepage;

class WeexInitPageRunnable implements Runnable {

    private final HomeWeexActivity activity;

    WeexInitPageRunnable(HomeWeexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.initWeexPage();
    }
}
