// Stand-in for the Alipay cashier's remote switch manager (com.alipay.android.msp.framework.drm, in no part): no
// switches are fetched in this app, so its version is that of none ("-").
package com.alipay.android.msp.framework.drm;

import android.content.Context;

public class DrmManager {

    private static final DrmManager INSTANCE = new DrmManager();

    public static DrmManager getInstance(Context context) {
        return INSTANCE;
    }

    public String getVersion() {
        return "-";
    }
}
