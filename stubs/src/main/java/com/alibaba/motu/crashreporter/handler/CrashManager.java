// Stand-in for the crash reporter's (motu) core com.alibaba.motu.crashreporter.handler.CrashManager: no crash or stuck
// report is built or sent here (see MotuCrashReporter); a stuck main thread that the watchdog finds is logged.
package com.alibaba.motu.crashreporter.handler;

import com.alibaba.motu.crashreporter.log.Logger2;

public class CrashManager {

    public void handleStuck(String threadNamePrefix) {
        Logger2.w("stuck: main thread not responding" + (threadNamePrefix == null ? "" : ", threads: " + threadNamePrefix));
    }
}
