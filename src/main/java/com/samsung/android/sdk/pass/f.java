/*
 * Runnable that handles only event id 13: it reports the status, passed through
 * SpassFingerprint.access$5200, to onFinished on the given IdentifyListener.
 */
package com.samsung.android.sdk.pass;

import com.samsung.android.fingerprint.FingerprintEvent;

final class f implements Runnable {
    private SpassFingerprint.c a;
    private final SpassFingerprint.IdentifyListener c_2;
    private final FingerprintEvent b;

    f(SpassFingerprint.c client, FingerprintEvent fingerprintEvent, SpassFingerprint.IdentifyListener identifyListener) {
        this.a = client;
        this.b = fingerprintEvent;
        this.c_2 = identifyListener;
    }

    @Override
    public final void run() {
        if (this.b.eventId == 13) {
            this.c_2.onFinished(SpassFingerprint.access$5200(this.b.eventStatus));
            // After reporting, SpassFingerprint.access$5800 is called on c only when its g field
            // is non-null; any other event id skips both steps.
            if (this.a.c.g != null) {
                SpassFingerprint.access$5800(this.a.c);
            }
        }
    }
}
