// Stand-in for the detail SDK's ContainerViewModel21008 (outside code that nobody holds): the view model of component type 21008; its fields come from the component's data.
package com.taobao.android.detail.sdk.vmodel.container;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class ContainerViewModel21008 extends BaseContainerViewModel {
    public ContainerViewModel21008(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
    }

    @Override
    public int getViewModelType() {
        return 21008;
    }
}
