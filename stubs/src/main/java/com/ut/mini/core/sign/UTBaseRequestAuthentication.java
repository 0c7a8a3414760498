// Stand-in for the UT analytics key/secret signer (com.ut.mini.core.sign): holds the app key; nothing is signed.
package com.ut.mini.core.sign;

public class UTBaseRequestAuthentication implements IUTRequestAuthentication {
    private final String appKey;

    public UTBaseRequestAuthentication(String appKey, String appSecret) {
        this.appKey = appKey;
    }

    public String getAppkey() {
        return appKey;
    }
}
