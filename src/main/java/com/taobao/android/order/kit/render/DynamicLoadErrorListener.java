/*
 * Handles dynamic holder failures for one DynamicCellHolderIndex. A create error clears useSwitch
 * on the holder's template, so isTemplateUsable rejects that template object from then on. It then
 * asks the index's listener, if one is set, to refresh the adapter. Bind errors are ignored.
 */
package com.taobao.android.order.kit.render;

import android.util.Log;

import com.taobao.android.order.kit.component.biz.DynamicHolder;
import com.taobao.order.component.biz.DynamicComponent;

class DynamicLoadErrorListener implements DynamicHolder.OnDynamicLoadErrorListener{

    final DynamicCellHolderIndex index;

    DynamicLoadErrorListener(DynamicCellHolderIndex index) {
        this.index = index;
    }

    @Override
    public void onDynamicCreateError(DynamicHolder dynamicHolder) {
        DynamicComponent.TemplateData errorData = dynamicHolder.getTemplate();
        errorData.useSwitch = false;
        Log.e(DynamicCellHolderIndex.TAG, "onDynamicCreateError 模板创建失败，降级该模板：" + errorData.name);
        if (index.listener != null) {
            index.listener.onRefreshAdapter();
        }
    }


    @Override
    public void onDynamicBindDataError(DynamicHolder dynamicHolder) {

    }

}
