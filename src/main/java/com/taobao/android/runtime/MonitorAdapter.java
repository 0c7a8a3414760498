/*
 * Reports the outcome of runtime initialization to the app monitor library's Alarm, either as a
 * success or as a failure carrying the error message and code -1.
 */
package com.taobao.android.runtime;

final class MonitorAdapter implements IMonitor {

    @Override
    public void trace(String module, String errorMessage, boolean success) {
        if (success) {
            com.alibaba.mtl.appmonitor.a.Alarm.commitSuccess("Runtime", "init");
        } else {
            com.alibaba.mtl.appmonitor.a.Alarm.commitFail("Runtime", "init", String.valueOf(-1), errorMessage);
        }
    }
}
