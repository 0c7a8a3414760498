// Stand-in for the UT analytics security-SDK signer (com.ut.mini.core.sign): holds the app key; nothing is signed.
package com.ut.mini.core.sign;

public class UTSecuritySDKRequestAuthentication implements IUTRequestAuthentication {
    private final String appKey;

    public UTSecuritySDKRequestAuthentication(String appKey) {
        this.appKey = appKey;
    }

    public String getAppkey() {
        return appKey;
    }
}
