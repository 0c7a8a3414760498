// Stand-in for the detail SDK's ContainerViewModel35034 (outside code that nobody holds): the view model of component type 35034; its fields come from the component's data.
package com.taobao.android.detail.sdk.vmodel.container;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class ContainerViewModel35034 extends BaseContainerViewModel {
    public ContainerViewModel35034(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
    }

    @Override
    public int getViewModelType() {
        return 35034;
    }
}
