// Stand-in for the SSO SDK's account store com.taobao.android.ssologinwrapper.SsoLogin: sign-in through another app is
// not offered (the SSO account authenticator refuses every request), so no app shares an account here: none is peeked,
// shared or logged out, and no white list is kept.
package com.taobao.android.ssologinwrapper;

import android.content.Context;

import com.taobao.android.sso.SsoStatesChangedListener;
import com.taobao.android.sso.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class SsoLogin {

    private SsoStatesChangedListener mListener;

    public SsoLogin(Context context) {
    }

    public List<UserInfo> peekSsoInfo() {
        return new ArrayList<UserInfo>();
    }

    public boolean logout(String nick, String accountType) {
        return false;
    }

    public boolean shareSsoToken(String ssoToken, String accountType, String nick, String userId) {
        return false;
    }

    public void updateWhiteList(List<String> signatures, long timestamp) {
    }

    public void regSsoStateListener(SsoStatesChangedListener listener) {
        mListener = listener;
    }

    public void unRegSsoStateListener() {
        mListener = null;
    }

    /** The account types are the login history's names of the two account kinds. */
    public String alipayAccountType() {
        return "alipay";
    }

    public String taobaoAccountType() {
        return "taobao";
    }
}
