// Stand-in for SsoLoginWrapper's pulled-out thread: updates the SSO white list off the main thread.
package com.taobao.android.ssologinwrapper;

import android.util.Log;

class WhiteListUpdateThread extends Thread {

    private final SsoLoginWrapper wrapper;

    WhiteListUpdateThread(SsoLoginWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        try {
            wrapper.updateWhiteList();
        } catch (Exception e) {
            Log.w("SsoLoginWrapper", "white list update failed", e);
        }
    }
}
