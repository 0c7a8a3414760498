/*
 * Runnable posted to the RecyclerView's queue; each run performs one auto-scroll step through
 * WheelHelperProviderImpl.autoScroll.
 */
package com.quariza.ju.android.homepage.ext.impl;

class AutoScrollRunnable implements Runnable {
    final WheelHelperProviderImpl provider;

    AutoScrollRunnable(WheelHelperProviderImpl wheelHelperProviderImpl) {
        this.provider = wheelHelperProviderImpl;
    }

    @Override
    public void run() {
        provider.autoScroll();
    }
}
