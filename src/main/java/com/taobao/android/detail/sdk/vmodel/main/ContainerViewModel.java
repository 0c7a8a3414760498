/*
 * Main-page view model for a top-to-bottom layout container with a fixed view type.
 */
package com.taobao.android.detail.sdk.vmodel.main;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

/**
 * 描述：上下结构布局
 */
public class ContainerViewModel extends MainViewModel {
    public ContainerViewModel(ComponentModel componentModel, NodeBundle nodeBundle) {
        super(componentModel, nodeBundle);
    }

    @Override
    public int getViewModelType() {
        return 47001;
    }

    @Override
    public boolean isValid() {
        // Valid only with at least one child. The null and empty checks short-circuit before the
        // parent's own check runs.
        return children != null && children.size() != 0 && super.isValid();
    }
}
