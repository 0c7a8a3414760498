// Stand-in for the device security SDK's stored token (a device-fingerprint service that can't be had).
package com.alipay.apmobilesecuritysdk.a;

public class e {

    private final String apdid;

    public e(String apdid) {
        this.apdid = apdid;
    }

    public String getApdid() {
        return apdid;
    }
}
