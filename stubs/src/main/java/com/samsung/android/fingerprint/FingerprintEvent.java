// Stand-in for the Samsung device's fingerprint event (com.samsung.android.fingerprint, a device service that this
// phone lacks): its id (11 ready, 12 started, 13 finished) and status.
package com.samsung.android.fingerprint;

public class FingerprintEvent {
    public int eventId;
    public int eventStatus;
}
