// Stand-in for the detail SDK's BottomBarPresaleViewModel (outside code that nobody holds): the presale bottom bar (deposit window and buy text); its fields come from the component's data.
package com.taobao.android.detail.sdk.vmodel.bottombar;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class BottomBarPresaleViewModel extends BottomBarWgtViewModel {
    public String prefixText;
    public String extraText;
    public long endTime;
    public long startTime;
    public String buyText;
    /** The presale's phase, as the server gives it. */
    public int status;

    public BottomBarPresaleViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
        JSONObject m = component == null ? null : component.mapping;
        if (m != null) {
            prefixText = m.getString("prefixText");
            extraText = m.getString("extraText");
            endTime = m.getLongValue("endTime");
            startTime = m.getLongValue("startTime");
            buyText = m.getString("buyText");
            status = m.getIntValue("status");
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
