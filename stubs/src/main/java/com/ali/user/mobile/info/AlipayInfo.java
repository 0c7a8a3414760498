// Stand-in for the sign-in SDK's com.ali.user.mobile.info.AlipayInfo: the payment app's device token, which this host does not have.
package com.ali.user.mobile.info;

public class AlipayInfo {

    private static final AlipayInfo sInstance = new AlipayInfo();

    public static AlipayInfo getInstance() {
        return sInstance;
    }

    public String getApdid() {
        return null;
    }
}
