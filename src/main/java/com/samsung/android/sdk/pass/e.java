/*
 * Runnable that forwards a ready or started fingerprint event to the listener held in field a of
 * the given SpassFingerprint.c.
 */
package com.samsung.android.sdk.pass;

import com.samsung.android.fingerprint.FingerprintEvent;

final class e implements Runnable {
    private SpassFingerprint.c a;
    private final FingerprintEvent b;

    e(SpassFingerprint.c client, FingerprintEvent fingerprintEvent) {
        this.a = client;
        this.b = fingerprintEvent;
    }

    @Override
    public final void run() {
        // Nothing happens when that listener is null; id 11 calls onReady, 12 calls onStarted, and
        // other ids, 13 included, are ignored.
        if (this.a.a != null) {
            switch (this.b.eventId) {
                case 11:
                    this.a.a.onReady();
                    return;
                case 12:
                    this.a.a.onStarted();
                    return;
                default:
                    return;
            }
        }
    }
}
