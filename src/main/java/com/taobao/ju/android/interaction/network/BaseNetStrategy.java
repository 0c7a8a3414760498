/*
 * Base for network strategies. It holds the mold, the interact key and an INetStrategy callback.
 * Subclasses fill in startNet and report results through startAnalysis with the data, or
 * errorAnalysis on failure. onDestroy nulls all three fields, so subclass code running afterwards
 * must null-check them.
 */
package com.taobao.ju.android.interaction.network;

import com.taobao.ju.android.injectproviders.IInteractSDKProvider;
import com.taobao.ju.android.interaction.mold.InteractMold;

/**
 * 网络请求处理
 */
public abstract class BaseNetStrategy {
    protected InteractMold mold;
    protected IInteractSDKProvider.InteractKey interactKey;
    protected INetStrategy analysisStrategy;

    public BaseNetStrategy(InteractMold mold, IInteractSDKProvider.InteractKey interactKey, INetStrategy analysisStrategy) {
        this.mold = mold;
        this.interactKey = interactKey;
        this.analysisStrategy = analysisStrategy;
    }

    public void onDestroy() {
        mold = null;
        interactKey = null;
        analysisStrategy = null;
    }

    public abstract void startNet();

    public interface INetStrategy {
        public void startAnalysis(Object data);
        public void errorAnalysis();
    }
}
