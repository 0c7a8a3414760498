// Stand-in for the detail SDK's SeckillModel (outside code that nobody holds): the view model of component type 20003 (the flash-sale bar, key bottom_bar_seckill); its fields come from the component's data.
package com.taobao.android.detail.sdk.vmodel.widget;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class SeckillModel extends WidgetViewModel {
    public boolean needOpenGradient;
    /** The sale's start (server time, ms). */
    public long startTime;
    /** Stock left for the sale. */
    public int quantity;

    public SeckillModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
        if (component != null && component.mapping != null) {
            needOpenGradient = component.mapping.getBooleanValue("needOpenGradient");
            startTime = component.mapping.getLongValue("startTime");
            quantity = component.mapping.getIntValue("quantity");
        }
    }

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

    @Override
    public int getViewModelType() {
        return 20003;
    }
}
