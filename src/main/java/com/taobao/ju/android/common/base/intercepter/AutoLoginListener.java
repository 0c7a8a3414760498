/*
 * Forwards each login result (success, failure or cancel) to the owning intercepter's countDown,
 * tagged with the callback's name, so all outcomes take one path.
 */
package com.taobao.ju.android.common.base.intercepter;

import com.taobao.ju.android.injectproviders.ILoginListener;

class AutoLoginListener implements ILoginListener {

    /**
     * Set once by the constructor; every callback depends on it.
     */
    final AutoLoginIntercepter owner;

    AutoLoginListener(AutoLoginIntercepter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onLoginSuccess(int actionType) {
        owner.countDown("onLoginSuccess");
    }

    @Override
    public void onLoginFailed() {
        owner.countDown("onLoginFailed");
    }

    @Override
    public void onLoginCancel() {
        owner.countDown("onLoginCancel");
    }

}
