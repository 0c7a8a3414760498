/*
 * Provides a show strategy whose four UI methods have empty bodies, so only the base class's
 * onDestroy and onIntercept behaviour takes effect.
 */
package com.taobao.ju.android.interaction.exhibition;

import com.taobao.ju.android.injectproviders.IInteractSDKProvider;
import com.taobao.ju.android.interaction.mold.BaseMold;

public class LuaViewShow extends BaseShowStrategy {
    public LuaViewShow(BaseMold mBaseMold, IInteractSDKProvider.InteractKey mInteractKey) {
        super(mBaseMold, mInteractKey);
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
