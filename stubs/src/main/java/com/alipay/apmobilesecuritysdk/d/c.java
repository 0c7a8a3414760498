// Stand-in for the device security SDK's local token maker (a device-fingerprint service that can't be had): a
// random token, kept in the app's preferences so that the device keeps one.
package com.alipay.apmobilesecuritysdk.d;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class c {

    public static synchronized String getRandomStr(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("apdid", Context.MODE_PRIVATE);
        String apdid = prefs.getString("apdid", null);
        if (apdid == null) {
            apdid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("apdid", apdid).apply();
        }
        return apdid;
    }
}
