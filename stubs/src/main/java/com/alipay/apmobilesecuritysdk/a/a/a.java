// Stand-in for the device security SDK's older token storage (a device-fingerprint service that can't be had).
package com.alipay.apmobilesecuritysdk.a.a;

import android.content.Context;

public class a {

    public static String getApdid(Context context) {
        return context.getSharedPreferences("apdid", Context.MODE_PRIVATE).getString("apdid_old", null);
    }
}
