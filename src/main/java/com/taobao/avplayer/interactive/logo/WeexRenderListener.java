/*
 * Receives render callbacks for the Weex instance of LogoController. It stores the created view as
 * the logo view and marks the controller rendered, then shows the logo if showWeex was already
 * requested. On both success and error it restores the WXEnvironment vertical-screen setting that
 * renderWeex forced on.
 */
package com.taobao.avplayer.interactive.logo;

import android.view.View;

import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.WXEnvironment;
import com.taobao.weex.WXSDKInstance;

class WeexRenderListener implements IWXRenderListener {
    final LogoController controller;
    final boolean oldVer;

    WeexRenderListener(LogoController controller, boolean oldVer) {
        this.controller = controller;
        this.oldVer = oldVer;
    }

    @Override
    public void onViewCreated(WXSDKInstance instance, View view) {
        this.controller.logoView = view;
    }

    @Override
    public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {
    }

    @Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
        // Set before calling showWeex, because showWeex only adds the view when weexRendered is
        // true.
        this.controller.weexRendered = true;
        if (this.controller.showPending) {
            this.controller.showWeex();
        }
        WXEnvironment.SETTING_FORCE_VERTICAL_SCREEN = this.oldVer;
    }

    @Override
    public void onException(WXSDKInstance instance, String errCode, String msg) {
        WXEnvironment.SETTING_FORCE_VERTICAL_SCREEN = this.oldVer;
    }
}
