// Stand-in for the detail SDK's SkuViewModel (outside code that nobody holds): the view model of component type 30018; its fields come from the component's data.
package com.taobao.android.detail.sdk.vmodel.main;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class SkuViewModel extends MainViewModel {
    public SkuViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
    }

    @Override
    public int getViewModelType() {
        return 30018;
    }
}
