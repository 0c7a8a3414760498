/*
 * Abstract base for container view models; both constructors pass a ComponentModel and an optional
 * NodeBundle straight to MainViewModel.
 */
package com.taobao.android.detail.sdk.vmodel.container;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;

/**
 * 主图与套餐选择通用结构
 * 结构上是一个节点，通过children生成页面
 */
public abstract class DetailContainerViewModel extends MainViewModel {

    /**
     * Delegates with a null NodeBundle, so subclasses built through this form get no bundle.
     */
    public DetailContainerViewModel(ComponentModel componentModel) {
        this(componentModel, null);
    }

    public DetailContainerViewModel(ComponentModel componentModel, NodeBundle nodeBundle) {
        super(componentModel, nodeBundle);
    }

}
