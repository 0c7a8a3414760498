/*
 * Bottom-bar view model whose title, itemId, supplement and disabled flag are read by key from the
 * component's mapping. Its weight is widthRatio, its minimum width is 0 and its type code is
 * 20018.
 */
package com.taobao.android.detail.sdk.vmodel.bottombar;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class BottomBarReminderViewModel extends BottomBarWgtViewModel {

    public String  title;
    public String  itemId;
    public String  supplement;
    public boolean disabled;

    public BottomBarReminderViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);

        // With a null component or mapping, all four fields stay at their defaults: null strings
        // and disabled false.
        if (component != null && component.mapping != null) {
            title = component.mapping.getString("title");
            itemId = component.mapping.getString("itemId");
            supplement = component.mapping.getString("supplement");
            disabled = component.mapping.getBoolean("disabled");
        }
    }

    @Override
    public double getWeight() {
        return widthRatio;
    }

    @Override
    public int getMiniWidth() {
        return 0;
    }

    @Override
    public int getViewModelType() {
        return 20018;
    }
}
