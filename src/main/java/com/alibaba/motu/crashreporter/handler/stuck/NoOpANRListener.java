/*
 * ANR listener for StuckWatchDog whose two callbacks have empty bodies, so stuck reports and
 * monitor counts passed to it are ignored.
 */
package com.alibaba.motu.crashreporter.handler.stuck;

import com.taobao.verify.Verifier;

final class NoOpANRListener implements StuckWatchDog.ANRListener {
    NoOpANRListener() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onAppNotResponding(String source) {
    }

    @Override
    public void onAppMonitorStat(String page, int count) {
    }
}
