/*
 * Placeholder parser for LuaView payloads: controlAnalysis ignores its input and analysis returns
 * null for every argument, so no LuaViewData is built here.
 */
package com.taobao.ju.android.interaction.analysis.luaview;

import com.taobao.ju.android.injectproviders.IInteractSDKProvider;
import com.taobao.ju.android.interaction.analysis.BaseAnalysis;
import com.taobao.ju.android.interaction.mold.InteractMold;

/**
 * LuaView业务数据解析
 *
 */
public class LuaViewAnalysis extends BaseAnalysis {
    public LuaViewAnalysis(InteractMold mold, IInteractSDKProvider.InteractKey key) {
        super(mold,key);
    }

    @Override
    public void controlAnalysis(Object data) {
    }

    @Override
    public <T> T analysis(Object data, Class<T> clazz) {

        return null;
    }
}
