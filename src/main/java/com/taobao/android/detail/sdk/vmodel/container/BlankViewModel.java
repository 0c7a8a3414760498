/*
 * Placeholder view model with no fields of its own; it only reports type 21006 and relies on the
 * base constructors.
 */
package com.taobao.android.detail.sdk.vmodel.container;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

/**
 * 占位的viewModel类型
 */
public class BlankViewModel extends BaseComponentViewModel {

    public BlankViewModel(ComponentModel component) {
        super(component);
    }

    public BlankViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
    }

    @Override
    public int getViewModelType() {
        return 21006;
    }
}
