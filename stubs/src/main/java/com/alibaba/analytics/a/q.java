// Stand-in for the analytics SDK's phone info reader (com.alibaba.analytics.a.q): the device's IMEI and IMSI from the
// telephony service, or null where the app may not read them.
package com.alibaba.analytics.a;

import android.content.Context;
import android.telephony.TelephonyManager;

public class q {

    public static String getImei(Context context) {
        try {
            return telephony(context).getDeviceId();
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String getImsi(Context context) {
        try {
            return telephony(context).getSubscriberId();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
