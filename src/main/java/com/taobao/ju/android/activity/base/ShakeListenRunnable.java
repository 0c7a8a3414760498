/*
 * Runnable that calls listenShake on the activity held by the given ShakeHandler when run.
 */
package com.taobao.ju.android.activity.base;

class ShakeListenRunnable implements Runnable {


        final JuPluginBaseActivity.ShakeHandler holder;

    ShakeListenRunnable(JuPluginBaseActivity.ShakeHandler holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.activity.listenShake();
    }
}
