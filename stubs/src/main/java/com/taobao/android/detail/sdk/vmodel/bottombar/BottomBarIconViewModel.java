// Stand-in for the detail SDK's BottomBarIconViewModel (outside code that nobody holds): a bottom bar button with an icon and text; its fields come from the component's data.
package com.taobao.android.detail.sdk.vmodel.bottombar;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class BottomBarIconViewModel extends BottomBarWgtViewModel {
    public boolean disabled;
    public String endColor;
    public String icon;
    /** The icon shown while the button is pressed. */
    public String iconHl;
    public String startColor;
    public String text;

    public BottomBarIconViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
        JSONObject m = component == null ? null : component.mapping;
        if (m != null) {
            disabled = m.getBooleanValue("disabled");
            endColor = m.getString("endColor");
            icon = m.getString("icon");
            iconHl = m.getString("iconHl");
            startColor = m.getString("startColor");
            text = m.getString("text");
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
}
