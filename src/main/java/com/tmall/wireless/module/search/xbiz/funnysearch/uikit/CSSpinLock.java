/*
 * A flag that lock sets to 1 and unlock resets to 0; requireWait sleeps mTimeWaitMills at a time
 * until it reads 0. lock itself never waits, so callers pair it with requireWait.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.uikit;

import java.util.concurrent.atomic.AtomicInteger;

public class CSSpinLock {
    private AtomicInteger sign = new AtomicInteger();
    private final int mTimeWaitMills;
    public CSSpinLock(int timeWaitMills) {
        mTimeWaitMills = timeWaitMills;
    }
    public void requireWait(){
        while(1==sign.get()){
            try {
                Thread.sleep(mTimeWaitMills);
            } catch (InterruptedException e) {
            }
        }
    }

    public void lock(){
        sign.compareAndSet(0, 1);
    }
    public void unlock(){
        sign.compareAndSet(1, 0);
    }
}
