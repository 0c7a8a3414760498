/*
 * Builds a button view model from the component's mapping, taking its title, itemId, supplement
 * and a disabled flag, and reports a fixed type code, zero minimum width and the inherited weight.
 */
package com.taobao.android.detail.sdk.vmodel.hot;

import com.taobao.android.detail.sdk.model.node.ComponentNode;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class ButtonViewModel extends BaseHotViewModel {

    /**
     * 文本信息
     */
    public String title;

    public String itemId;

    public String supplement;

    public boolean disabled;

    public ButtonViewModel(ComponentModel componentModel, ComponentNode vNode) {
        super(componentModel, vNode);

        // With no model or no mapping, all four fields keep their defaults: null strings and not
        // disabled.
        if (componentModel != null && componentModel.mapping != null) {
            title = componentModel.mapping.getString("title");
            itemId = componentModel.mapping.getString("itemId");
            supplement = componentModel.mapping.getString("supplement");
            // Only an exact TRUE disables the button; a null or false lookup leaves it enabled.
            disabled = Boolean.TRUE.equals(componentModel.mapping.getBoolean("disabled"));
        }
    }

    @Override
    public double getWeight() {
        return weight;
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
