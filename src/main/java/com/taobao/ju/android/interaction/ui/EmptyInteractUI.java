/*
 * A UI whose four lifecycle methods do nothing, so a host can drive it like any other InteractUI
 * while nothing appears; onDestroy and onIntercept keep the base behavior.
 */
package com.taobao.ju.android.interaction.ui;

import com.taobao.ju.android.injectproviders.IInteractSDKProvider;
import com.taobao.ju.android.interaction.mold.InteractMold;

public class EmptyInteractUI extends InteractUI {

    public EmptyInteractUI(InteractMold host, IInteractSDKProvider.InteractKey interactKey) {
        super(host, interactKey);
    }

    @Override
    public void showUI() {

    }

    @Override
    public void dismissUI() {

    }

    @Override
    public void initUI() {

    }

    @Override
    public <T> void setDataToUI(T data) {

    }
}
