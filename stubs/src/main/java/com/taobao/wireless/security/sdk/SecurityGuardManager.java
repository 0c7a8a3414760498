// Stand-in for the device security service com.taobao.wireless.security.sdk.SecurityGuardManager: it holds no components and no keys.
package com.taobao.wireless.security.sdk;

import android.content.Context;

import com.taobao.wireless.security.sdk.pkgvaliditycheck.IPkgValidityCheckComponent;
import com.taobao.wireless.security.sdk.staticdataencrypt.IStaticDataEncryptComponent;
import com.taobao.wireless.security.sdk.staticdatastore.IStaticDataStoreComponent;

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

    /** A data store that holds no keys. */
    public IStaticDataStoreComponent getStaticDataStoreComp() {
        return new IStaticDataStoreComponent() {
            @Override
            public String getExtraData(String key) {
                return null;
            }
        };
    }
}
