/*
 * Runnable that delivers one fingerprint event to an IdentifyListener when run, choosing the
 * callback by the event's id.
 */
package com.samsung.android.sdk.pass;

import com.samsung.android.fingerprint.FingerprintEvent;

final class c implements Runnable {
    private SpassFingerprint.b a;
    private final SpassFingerprint.IdentifyListener c;
    private final FingerprintEvent b_3;

    c(SpassFingerprint.b client, FingerprintEvent fingerprintEvent, SpassFingerprint.IdentifyListener identifyListener) {
        this.a = client;
        this.b_3 = fingerprintEvent;
        this.c = identifyListener;
    }

    @Override
    public final void run() {
        // Id 11 calls onReady, 12 calls onStarted and 13 calls onFinished; any other id does
        // nothing.
        switch (this.b_3.eventId) {
            case 11:
                this.c.onReady();
                return;
            case 12:
                this.c.onStarted();
                return;
            case 13:
                // The event status goes through SpassFingerprint.access$5200 before reaching the
                // listener; the stored SpassFingerprint.b is never read in run.
                this.c.onFinished(SpassFingerprint.access$5200(this.b_3.eventStatus));
                return;
            default:
                return;
        }
    }
}
