// Stand-in for the Samsung Pass SDK's fingerprint entry (com.samsung.android.sdk.pass.SpassFingerprint, not in the
// tree; it drives the device's fingerprint service, which this phone lacks). Its listener types and the client
// sessions that the held callbacks (a_2, b ... f, the adapters, UnregisterRunnable) reach; nothing in the app creates
// one, so no session is ever opened and a status maps to itself.
package com.samsung.android.sdk.pass;

import android.os.IBinder;

import com.samsung.android.fingerprint.FingerprintManager;

public class SpassFingerprint {
    FingerprintManager a;
    IBinder f;
    Object g;
    FingerprintManager fingerprintManager;
    IBinder clientToken;

    public interface IdentifyListener {
        void onFinished(int eventStatus);

        void onReady();

        void onStarted();
    }

    public interface RegisterListener {
        void onFinished();
    }

    public interface DialogDismissCallback {
        void onDialogDismissed();
    }

    /** The session of one identify request (older name). */
    final class b {
        SpassFingerprint b = SpassFingerprint.this;
    }

    /** The session of one identify request with the device's dialog. */
    final class c {
        IdentifyListener a;
        SpassFingerprint c = SpassFingerprint.this;

        void a() {
            a = null;
        }
    }

    final class ServiceSession {
        SpassFingerprint spassFingerprint = SpassFingerprint.this;
    }

    static int access$5200(int eventStatus) {
        return eventStatus;
    }

    static void access$5600(SpassFingerprint fingerprint) {
        fingerprint.f = null;
    }

    static void access$5800(SpassFingerprint fingerprint) {
        fingerprint.g = null;
    }

    void onClientUnregistered() {
        clientToken = null;
    }
}
