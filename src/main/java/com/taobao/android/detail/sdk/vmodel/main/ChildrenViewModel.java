/*
 * Component view model that is valid only when its inherited children list holds at least one
 * entry.
 */
package com.taobao.android.detail.sdk.vmodel.main;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class ChildrenViewModel extends ComponentViewModel {
    public ChildrenViewModel(ComponentModel componentModel, NodeBundle oldNodeBundle) {
        super(componentModel, oldNodeBundle);
    }

    @Override
    public int getViewModelType() {
        return 47001;
    }

    @Override
    public boolean isValid() {
        // Short-circuit order means the superclass check runs only once children are known to be
        // present.
        return this.children != null && this.children.size() != 0 && super.isValid();
    }
}
