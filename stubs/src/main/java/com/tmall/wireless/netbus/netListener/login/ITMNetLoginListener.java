// Stand-in for tmall netbus's sign-in listener type (com.tmall.wireless.netbus.netListener.login): told that a
// request's session has expired.
package com.tmall.wireless.netbus.netListener.login;

import android.content.Context;

public interface ITMNetLoginListener {
    void onSessionFailed(Context context);
}
