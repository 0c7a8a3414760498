package com.taobao.ju.android.interaction.analysis;

import com.taobao.ju.android.injectproviders.IInteractSDKProvider;
import com.taobao.ju.android.interaction.mold.InteractMold;

/**
 * 数据解析器基类
 *
 */
public abstract class BaseAnalysis {

    public InteractMold mold;
    protected IInteractSDKProvider.InteractKey key;

    /**
     * Both references stay set until onDestroy(); subclasses read them during parsing.
     */
    public BaseAnalysis(InteractMold mold, IInteractSDKProvider.InteractKey key) {
        this.mold = mold;
        this.key = key;
    }

    /**
     * 控制解析
     */
    public abstract void controlAnalysis(Object data);

    /**
     * 内部解析
     */
    public abstract <T> T analysis(Object data, Class<T> clazz);


    /**
     * 销毁回调
     */
    public void onDestroy() {
        // Overrides should call this so the mold and key are released. Tasks that run later must
        // null-check mold.
        mold = null;
        key = null;
    }
}
