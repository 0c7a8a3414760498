package com.taobao.ju.android.detail.helper;

import com.taobao.ju.android.injectproviders.ILoginListener;

/**
 * Login callback bound to a CollectHelper; each of its three methods has an empty body, so no
 * login outcome triggers any collect action through it.
 */
class CollectLoginListener implements ILoginListener {
    final CollectHelper manager;

    CollectLoginListener(CollectHelper helper) {
        this.manager = helper;
    }

    public void onLoginSuccess(int requestCode) {
    }

    public void onLoginFailed() {
    }

    public void onLoginCancel() {
    }
}
