/*
 * Login callbacks passed with the join button's login request; all three bodies are empty, so
 * nothing here resumes the join after login.
 */
package com.taobao.ju.android.detail.holder;

import com.taobao.ju.android.injectproviders.ILoginListener;

class LoginListenerStub implements ILoginListener {
    final PintuanSquareHolder holder;

    LoginListenerStub(PintuanSquareHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onLoginSuccess(int swithcCode) {

    }

    @Override
    public void onLoginFailed() {

    }

    @Override
    public void onLoginCancel() {

    }
}
