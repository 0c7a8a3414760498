// Stand-in for the detail SDK's EventViewModel21004 (outside code that nobody holds): the view model of component type 21004; its fields come from the component's data.
package com.taobao.android.detail.sdk.vmodel.event;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.container.BaseContainerViewModel;

public class EventViewModel21004 extends BaseContainerViewModel {
    public EventViewModel21004(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
    }

    @Override
    public int getViewModelType() {
        return 21004;
    }
}
