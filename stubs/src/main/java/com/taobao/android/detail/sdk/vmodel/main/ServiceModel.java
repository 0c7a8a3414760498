// Stand-in for the detail SDK's ServiceModel (outside code that nobody holds): the view model of component type 30017, the shop header; its fields come from the component's data.
package com.taobao.android.detail.sdk.vmodel.main;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class ServiceModel extends ShopViewModel {
    public ServiceModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
    }

    @Override
    public int getViewModelType() {
        return 30017;
    }
}
