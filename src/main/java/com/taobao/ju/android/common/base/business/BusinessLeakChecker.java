/*
 * Scans the manager's registered businesses and logs an error for each whose request began more
 * than the leak threshold ago; it only reports, removing nothing.
 */
package com.taobao.ju.android.common.base.business;

import android.util.Log;

/**
 * <p/>
 * <code>BusinessLeakChecker</code> : check if there is any business leak
 * </P>
 *
 */
class BusinessLeakChecker implements Runnable {

    final BusinessManager manager;

    BusinessLeakChecker(BusinessManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        long currentTime = System.currentTimeMillis();
        for (BaseBusiness business : manager.businesses) {
            // Elapsed milliseconds, e.g. requested at 1000 and now 61000 gives 60000.
            long timeSpend = currentTime - business.getRequestTime();
            // Strictly greater, so a business exactly at the threshold is not logged.
            if (timeSpend > BusinessManager.BUSINESS_LEAK_THRESHOLD) {
                String msg = "business[" + business + "] could be leaked, timeSpend[" + timeSpend + "]";
                Log.e(BusinessManager.TAG, msg);
            }
        }
    }
}
