/*
 * Adapter from the fingerprint manager's enrollment-finished callback to a
 * SpassFingerprint.RegisterListener: each onEnrollFinish call is passed straight to onFinished on
 * the listener given at construction.
 */
package com.samsung.android.sdk.pass;

import com.samsung.android.fingerprint.FingerprintManager;
import com.taobao.verify.Verifier;

final class b implements FingerprintManager.EnrollFinishListener {
    private final SpassFingerprint.RegisterListener a;

    b(SpassFingerprint.RegisterListener registerListener) {
        this.a = registerListener;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public final void onEnrollFinish() {
        this.a.onFinished();
    }
}
