/*
 * Runnable that sends the server timestamp request when it runs on the AbThreadPool thread.
 */
package com.tmall.abtest.util;

final class SyncTimeTask implements Runnable {

    @Override
    public void run() {
        AbTimeUtil.requestTimestampDiff();
    }
}
