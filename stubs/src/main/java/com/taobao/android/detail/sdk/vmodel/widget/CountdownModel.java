// Stand-in for the detail SDK's CountdownModel (outside code that nobody holds): the view model of component type 20013; its fields come from the component's data.
package com.taobao.android.detail.sdk.vmodel.widget;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class CountdownModel extends WidgetViewModel {
    /** The share of the bar's width that the layout gives this widget (default 1). */
    @Override
    public double getWeight() {
        return component != null && component.mapping != null && component.mapping.containsKey("weight") ? component.mapping.getDoubleValue("weight") : 1;
    }
    
    /** The least width (px) that the layout gives this widget. */
    @Override
    public int getMiniWidth() {
        return component != null && component.mapping != null ? component.mapping.getIntValue("miniWidth") : 0;
    }
    
    public CountdownModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
    }

    @Override
    public int getViewModelType() {
        return 20013;
    }
}
