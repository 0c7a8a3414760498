/*
 * Logs an error for each active business in the manager whose request time is older than
 * BUSINESS_LEAK_THRESHOLD. It only reports and changes no state.
 */
package com.taobao.jusdk.base.business;

import android.util.Log;

/**
 * Leak check runnable
 */
class LeakChecker implements Runnable {

    final BusinessManager manager;

    LeakChecker(BusinessManager manager) {
        this.manager = manager;
    }

    public void run() {
        long currTime = System.currentTimeMillis();

        // 记录可能泄漏或者已经泄漏的Business
        for (BaseBusiness business : manager.activeBusinesses) {
            // A reset business has requestTime 0, so timeSpend equals the current epoch time and
            // the business is reported if it is still in the set.
            long timeSpend = currTime - business.getRequestTime();

            String msg = "";

            if (timeSpend > BusinessManager.BUSINESS_LEAK_THRESHOLD) {
                msg = "business[" + business + "] could be leaked, timeSpend[" + timeSpend + "]";
                Log.e(BusinessManager.TAG, msg);
            }
        }
    }
}
