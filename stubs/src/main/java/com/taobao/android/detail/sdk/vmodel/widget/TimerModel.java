// Stand-in for the detail SDK's TimerModel (outside code that nobody holds): the view model of component type 20008; its fields come from the component's data.
package com.taobao.android.detail.sdk.vmodel.widget;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class TimerModel extends WidgetViewModel {
    public TimerModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
    }

    @Override
    public int getViewModelType() {
        return 20008;
    }
}
