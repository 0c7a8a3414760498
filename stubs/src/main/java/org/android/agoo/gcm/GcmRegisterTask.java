// Stand-in for the push SDK's GCM registration task (org.android.agoo.gcm, not in any part): Google's messaging is not
// on this machine, so the registration finds no token and GcmRegister stays unregistered.
package org.android.agoo.gcm;

import android.content.Context;

class GcmRegisterTask implements Runnable {
    GcmRegisterTask(String projectId, String accsId, Context context) {
    }

    @Override
    public void run() {
    }
}
