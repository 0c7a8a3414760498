/*
 * Base for interaction UIs: each holds the host mold and interact key, and subclasses implement
 * initUI, setDataToUI, showUI and dismissUI. onDestroy drops both references, so subclass cleanup
 * that needs host runs before calling super. onIntercept sets ignoreShow, which subclasses may
 * check before showing.
 */
package com.taobao.ju.android.interaction.ui;

import com.taobao.ju.android.injectproviders.IInteractSDKProvider;
import com.taobao.ju.android.interaction.mold.InteractMold;

/**
 * 交互类型组件化接口，通知相关事件[所有类型必须走生命周期]
 */
public abstract class InteractUI {

    protected IInteractSDKProvider.InteractKey interactKey;
    protected InteractMold host;
    public boolean ignoreShow;

    public InteractUI(InteractMold host, IInteractSDKProvider.InteractKey interactKey) {
        this.host = host;
        this.interactKey = interactKey;
    }

    public abstract void showUI();

    public abstract void dismissUI();

    public abstract void initUI();

    public abstract <T> void setDataToUI(T data);

    public void onDestroy(){
        host = null;
        interactKey = null;
    }

    public void onIntercept() {
        ignoreShow = true;
    }


}
