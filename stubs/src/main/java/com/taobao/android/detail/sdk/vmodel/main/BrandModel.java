// Stand-in for the detail SDK's BrandModel (outside code that nobody holds): the view model of component type 48001; its fields come from the component's data.
package com.taobao.android.detail.sdk.vmodel.main;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.widget.WidgetViewModel;

public class BrandModel extends WidgetViewModel {
    public BrandModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
    }

    @Override
    public int getViewModelType() {
        return 48001;
    }
}
