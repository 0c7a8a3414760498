// Stand-in for the device security service com.alibaba.wireless.security.open.SecurityGuardManager: one instance, no components.
package com.alibaba.wireless.security.open;

import android.content.Context;

public class SecurityGuardManager {

    private static final SecurityGuardManager sInstance = new SecurityGuardManager();

    public static SecurityGuardManager getInstance(Context context) throws SecException {
        return sInstance;
    }
}
