/*
 * Mutable holder of public fields describing one account and its SSO token; nothing here checks or
 * fills them.
 */
package com.taobao.android.sso;

import com.taobao.verify.Verifier;

public class UserInfo {
    public String mAccountType;
    public String mNick;
    public String mPhotoUrl;
    public String mShareApp;
    public String mSsoToken;
    public long mTokenTimestamp;

    public UserInfo() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
}
