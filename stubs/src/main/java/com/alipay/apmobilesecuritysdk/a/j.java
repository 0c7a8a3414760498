// Stand-in for the device security SDK's token in memory (a device-fingerprint service that can't be had): the
// token server's answer, of which there is none.
package com.alipay.apmobilesecuritysdk.a;

public class j {

    private static String apdid;

    public static synchronized String getApdid() {
        return apdid;
    }
}
