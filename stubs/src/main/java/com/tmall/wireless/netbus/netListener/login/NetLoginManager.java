// Stand-in for tmall netbus's sign-in hook (com.tmall.wireless.netbus.netListener.login): holds the app's sign-in
// listener, which hears of each expired session.
package com.tmall.wireless.netbus.netListener.login;

import android.content.Context;

public class NetLoginManager {
    private static ITMNetLoginListener loginListener;

    public static void setLoginListener(ITMNetLoginListener listener) {
        loginListener = listener;
    }

    public static void notifySessionFailed(Context context) {
        if (loginListener != null) {
            loginListener.onSessionFailed(context);
        }
    }
}
