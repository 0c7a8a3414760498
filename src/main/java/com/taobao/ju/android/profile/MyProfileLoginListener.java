/*
 * Relays login outcomes to the profile fragment: success hands the stored nextUrl to onLogin,
 * while failure and cancel both clear the session's extra bundle.
 */
package com.taobao.ju.android.profile;

import com.taobao.ju.android.providers.UserSession;
import com.taobao.ju.android.injectproviders.ILoginListener;

class MyProfileLoginListener implements ILoginListener {
    final MyProfileFragment fragment;

    MyProfileLoginListener(MyProfileFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The code argument is not used.
     */
    public void onLoginSuccess(int code) {
        fragment.onLogin(fragment.nextUrl);
    }

    public void onLoginFailed() {
        UserSession.setExtraBundle(null);
    }

    public void onLoginCancel() {
        UserSession.setExtraBundle(null);
    }
}
