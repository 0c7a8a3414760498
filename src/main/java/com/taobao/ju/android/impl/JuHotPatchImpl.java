/*
 * Provides the hot-patch implementation that the injection annotation binds statically to
 * JuHotPatchAdapter, and passes each query on to JuHotPatchUtils.
 */
package com.taobao.ju.android.impl;

import com.taobao.ju.android.adapters.JuHotPatchAdapter;
import com.taobao.ju.android.common.util.JuHotPatchUtils;
import com.taobao.ju.android.injectproviders.IJuHotPatchProvider;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;

/**
 * 热补丁
 */
@Implementation(target = JuHotPatchAdapter.class, injectType = InjectType.STATIC)
public class JuHotPatchImpl implements IJuHotPatchProvider {

    @Override
    public void queryHotPatch(String entrance) {
        // The entrance argument is not passed on. Every query uses the fixed foreground-resume
        // entrance.
        JuHotPatchUtils.queryHotPatch("AppForeground-onActivityResumed");
    }

}
