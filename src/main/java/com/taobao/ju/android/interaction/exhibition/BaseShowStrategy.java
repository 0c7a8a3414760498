/*
 * Defines the display lifecycle that each show strategy implements: initUI, setDataToUI, showUI
 * and dismissUI. They reach the activity through the shared mold and report to the InteractKey.
 */
package com.taobao.ju.android.interaction.exhibition;

import com.taobao.ju.android.injectproviders.IInteractSDKProvider;
import com.taobao.ju.android.interaction.mold.BaseMold;

public abstract class BaseShowStrategy {

    protected IInteractSDKProvider.InteractKey mInteractKey;
    protected BaseMold mMold;
    /**
     * Set by onIntercept; PopLayerShow.showUI returns early while it is true.
     */
    public boolean ignoreShow;

    public BaseShowStrategy(BaseMold mBaseMold, IInteractSDKProvider.InteractKey mInteractKey) {
        mMold = mBaseMold;
        this.mInteractKey = mInteractKey;
    }

    public abstract void showUI();
    public abstract void dismissUI();
    public abstract void initUI();
    public abstract <T> void setDataToUI(T data);

    public void onDestroy(){
        mMold=null;
        mInteractKey=null;
    }

    public void onIntercept(){
        ignoreShow=true;
    }
}
