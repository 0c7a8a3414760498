/*
 * Defines the base for strategies that convert incoming data into a requested type and steer the
 * parsing. Each strategy holds its mold and interaction key until onDestroy drops both.
 */
package com.taobao.ju.android.interaction.analysis;

import com.taobao.ju.android.injectproviders.IInteractSDKProvider;
import com.taobao.ju.android.interaction.mold.BaseMold;

public abstract class BaseAnalysisStrategy {
    public BaseMold mMold;
    protected IInteractSDKProvider.InteractKey mInteractKey;

    public BaseAnalysisStrategy(BaseMold mold,IInteractSDKProvider.InteractKey key){
        mMold = mold;
        mInteractKey = key;
    }

    /**
     * 数据解析
     * @param data
     * @param cls 返回类
     */
    public abstract <T> T analysis(Object data,Class<T> cls);

    /**
     * 控制解析算法
     * @param data
     */
    public abstract void controlAnalysis(Object data);

    /**
     * After this call both fields are null, so a later analysis call sees no mold or key.
     */
    public void onDestroy(){
        mMold = null;
        mInteractKey = null;
    }
}
