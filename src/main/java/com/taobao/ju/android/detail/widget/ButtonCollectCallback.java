/*
 * Collect-state callback for a ButtonBuyLayout: when the collect state changes it rebuilds the
 * layout's collect area, while the before and end hooks leave the layout as it is.
 */
package com.taobao.ju.android.detail.widget;

import com.taobao.ju.android.detail.callback.CollectCallback;

class ButtonCollectCallback implements CollectCallback {

    final ButtonBuyLayout buttonLayout;
    ButtonCollectCallback(ButtonBuyLayout buttonLayout) {
        this.buttonLayout = buttonLayout;
    }

    @Override
    public void onOperationBefore() {

    }

    @Override
    public void onCollectStateChanged() {
        buttonLayout.initCollectArea();
    }

    @Override
    public void onOperationEnd() {

    }
}
