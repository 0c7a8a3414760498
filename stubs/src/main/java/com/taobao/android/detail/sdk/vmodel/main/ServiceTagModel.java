// Stand-in for the detail SDK's ServiceTagModel (outside code that nobody holds): the view model of component type 41003; its fields come from the component's data.
package com.taobao.android.detail.sdk.vmodel.main;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class ServiceTagModel extends MainViewModel {
    public ServiceTagModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
    }

    @Override
    public int getViewModelType() {
        return 41003;
    }
}
