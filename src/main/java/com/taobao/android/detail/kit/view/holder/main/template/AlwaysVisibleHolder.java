/*
 * Template component whose visibility check always passes, so bindData2 goes straight on to the
 * subfilter check and the template binding.
 */
package com.taobao.android.detail.kit.view.holder.main.template;

import android.content.Context;

import com.taobao.android.detail.sdk.vmodel.component.ComponentViewModel;

/**
 * 配置时就已经确定组件是否展现
 */
public class AlwaysVisibleHolder extends TemplateHolder<ComponentViewModel> {

    public AlwaysVisibleHolder(Context context) {
        super(context);
    }

    /**
     * 始终展现
     */
    @Override
    boolean checkVisible(ComponentViewModel vmodel) {
        return true;
    }
}
