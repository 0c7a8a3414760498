/*
 * Adapts an IAim into a LoginCallBack, running its doEvent only after a successful login; the
 * pre-login hook does nothing.
 */
package com.taobao.android.detail.kit.utils;

final class LoginAimCallback implements LoginChecker.LoginCallBack {

    final LoginChecker.IAim aim;

    LoginAimCallback(LoginChecker.IAim aim) {
        this.aim = aim;
    }

    @Override
    public void onPreLogin() {

    }

    @Override
    public void onPostState(boolean isSuccess) {
        if (isSuccess) {
            aim.doEvent();
        }
    }
}
