// Stand-in for the crash reporter's (motu) finalizer watchdog patch: no runtime patch is made, so the platform's
// finalizer daemon runs as it is.
package com.alibaba.motu.crashreporter.daemon;

public class FakeFinalizerDaemon {
    public void startFakeFinalizerDaemon() {
    }

    public void resumeFinalizerDaemon() {
    }
}
