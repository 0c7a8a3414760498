// Stand-in for the device security service com.taobao.wireless.security.sdk.SecurityGuardManager: it holds no components.
package com.taobao.wireless.security.sdk;

import android.content.Context;

import com.taobao.wireless.security.sdk.pkgvaliditycheck.IPkgValidityCheckComponent;
import com.taobao.wireless.security.sdk.staticdataencrypt.IStaticDataEncryptComponent;

public class SecurityGuardManager {

    private static final SecurityGuardManager sInstance = new SecurityGuardManager();

    public static SecurityGuardManager getInstance(Context context) {
        return sInstance;
    }

    public IPkgValidityCheckComponent getPackageValidityCheckComp() {
        return null;
    }

    public IStaticDataEncryptComponent getStaticDataEncryptComp() {
        return null;
    }
}
