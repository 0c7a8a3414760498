// Stand-in for the Samsung device's fingerprint service (com.samsung.android.fingerprint, which this phone lacks):
// nothing is ever registered with it, so it has no pending command and its calls do nothing.
package com.samsung.android.fingerprint;

import android.os.IBinder;

public class FingerprintManager {

    public interface EnrollFinishListener {
        void onEnrollFinish();
    }

    public boolean hasPendingCommand() {
        return false;
    }

    public void cancel(IBinder token) {
    }

    public void unregisterClient(IBinder token) {
    }
}
