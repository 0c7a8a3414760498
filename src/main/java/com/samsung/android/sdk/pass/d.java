/*
 * Runnable that works through the b field of the given SpassFingerprint.b: it cancels any pending
 * command for f, unregisters f from a, then calls SpassFingerprint.access$5600.
 */
package com.samsung.android.sdk.pass;

import com.taobao.verify.Verifier;

final class d implements Runnable {
    private SpassFingerprint.b a;

    d(SpassFingerprint.b client) {
        this.a = client;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public final void run() {
        // Does nothing if either f or a is null.
        if (this.a.b.f != null && this.a.b.a != null) {
            // Cancel runs before unregisterClient, and only when a command is pending.
            if (this.a.b.a.hasPendingCommand()) {
                this.a.b.a.cancel(this.a.b.f);
            }
            this.a.b.a.unregisterClient(this.a.b.f);
            SpassFingerprint.access$5600(this.a.b);
        }
    }
}
