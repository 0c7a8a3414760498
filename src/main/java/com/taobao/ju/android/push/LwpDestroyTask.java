/*
 * Shuts down LWP for good, once only: the flag on the owning AppDownloadManager is checked and
 * then cleared, so a second run does nothing.
 */
package com.taobao.ju.android.push;

import com.selrovel.protocol.android.LWP;
import com.taobao.verify.Verifier;

class LwpDestroyTask implements Runnable {
    final AppDownloadManager outer;

    LwpDestroyTask(AppDownloadManager appDownloadManager) {
        outer = appDownloadManager;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void run() {
        if (outer.lwpInitialized) {
            LWP.destroyForever();
            outer.lwpInitialized = false;
        }
    }
}
