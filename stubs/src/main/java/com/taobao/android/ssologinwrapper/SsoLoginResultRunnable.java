// Stand-in for SsoLoginWrapper's pulled-out runnable: hands an account that this app shared itself straight to the listener.
package com.taobao.android.ssologinwrapper;

import com.taobao.android.sso.UserInfo;

class SsoLoginResultRunnable implements Runnable {

    private final SsoLoginResultListener listener;
    private final UserInfo userInfo;

    SsoLoginResultRunnable(SsoLoginWrapper wrapper, SsoLoginResultListener listener, UserInfo userInfo) {
        this.listener = listener;
        this.userInfo = userInfo;
    }

    @Override
    public void run() {
        listener.onSsoLoginClicked(userInfo);
    }
}
