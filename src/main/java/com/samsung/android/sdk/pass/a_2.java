/*
 * Dialog dismiss listener that forwards each dismissal of the dialog it is attached to into a() on
 * the SpassFingerprint.c instance it was built with.
 */
package com.samsung.android.sdk.pass;

import android.content.DialogInterface;

import com.taobao.verify.Verifier;

final class a_2 implements DialogInterface.OnDismissListener {
    private final SpassFingerprint.c a;

    a_2(SpassFingerprint.c client) {
        this.a = client;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.a.a();
    }
}
