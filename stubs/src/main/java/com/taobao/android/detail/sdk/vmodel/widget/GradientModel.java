// Stand-in for the detail SDK's GradientModel (outside code that nobody holds): the view model of component type 20017; its fields come from the component's data.
package com.taobao.android.detail.sdk.vmodel.widget;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class GradientModel extends WidgetViewModel {
    public GradientModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
    }

    @Override
    public int getViewModelType() {
        return 20017;
    }
}
