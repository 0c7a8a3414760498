// Stand-in for the device security SDK's token storage (a device-fingerprint service that can't be had): the token
// kept in the app's preferences, if any.
package com.alipay.apmobilesecuritysdk.a;

import android.content.Context;

public class d {

    public static e getApdid(Context context) {
        String apdid = context.getSharedPreferences("apdid", Context.MODE_PRIVATE).getString("apdid", null);
        return apdid == null ? null : new e(apdid);
    }
}
