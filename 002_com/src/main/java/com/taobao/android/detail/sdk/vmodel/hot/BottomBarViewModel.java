package com.taobao.android.detail.sdk.vmodel.hot;

import com.taobao.android.detail.sdk.model.node.ComponentNode;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.main.BaseViewModel;

/**
 * 底栏组件
 */
public abstract class BottomBarViewModel extends BaseViewModel {

    /**
     * Hands null to the one-argument base constructor instead of a component model and node.
     */
    public BottomBarViewModel() {
        super(null);
    }

    public BottomBarViewModel(ComponentModel componentModel, ComponentNode node) {
        super(componentModel, node);
    }
}
