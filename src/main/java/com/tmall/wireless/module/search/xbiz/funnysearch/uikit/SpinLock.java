/*
 * A flag-style gate: lock and unlock swap an atomic state between 0 and 1 without blocking, and
 * requireWait polls until the state is back to 0.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.uikit;

import java.util.concurrent.atomic.AtomicInteger;

public class SpinLock {
    private AtomicInteger state = new AtomicInteger();
    private final int sleepInterval;

    public SpinLock(int sleepInterval) {
        this.sleepInterval = sleepInterval;
    }

    public void requireWait() {
        while (1 == state.get()) {
            // An interrupt is swallowed, so the loop keeps sleeping sleepInterval ms until unlock
            // runs.
            try {
                Thread.sleep((long) sleepInterval);
            } catch (InterruptedException e) {
            }
        }
    }

    public void lock() {
        state.compareAndSet(0, 1);
    }

    public void unlock() {
        state.compareAndSet(1, 0);
    }
}
