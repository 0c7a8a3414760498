/*
 * Foreach renderer that clears the foreach-subview flag on every data object the inherited foreach
 * pass collected, once that pass finishes.
 */
package com.tmall.oreo.dysdk.weapp;

import com.taobao.weapp.component.WeAppContainer;
import com.taobao.weapp.data.dataobject.WeAppComponentDO;

/**
 * Foreach之后清理掉Foreach标记
 */
public class ForeachAwareRender extends com.taobao.weapp.render.WeAppForeachRenderer {

    public ForeachAwareRender(WeAppContainer container) {
        super(container);
    }

    @Override
    public void doForeach() {
        // Clearing runs after the parent call, so the parent's pass still sees the flags set.
        super.doForeach();

        for (WeAppComponentDO componentDO : foreachDataObjects) {
            componentDO.isForeachSubview = false;
        }
    }
}
