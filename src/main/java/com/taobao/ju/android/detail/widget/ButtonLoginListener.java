/*
 * Login-outcome listener bound to one ButtonBuyLayout, which is its only state; the success,
 * failure and cancel callbacks each return without touching the layout.
 */
package com.taobao.ju.android.detail.widget;

import com.taobao.ju.android.injectproviders.ILoginListener;

class ButtonLoginListener implements ILoginListener {

    final ButtonBuyLayout buttonLayout;
    ButtonLoginListener(ButtonBuyLayout buttonLayout) {
        this.buttonLayout = buttonLayout;
    }

    @Override
    public void onLoginSuccess(int code) {
    }

    @Override
    public void onLoginFailed() {
    }

    @Override
    public void onLoginCancel() {
    }
}
