/*
 * Holds an item's title, id, supplement text and disabled flag, all read from the component
 * model's mapping. Without a mapping they stay null and false. The type is 20018 and the minimum
 * width is 0.
 */
package com.taobao.android.detail.sdk.vmodel.widget;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class ItemTitleViewModel extends WidgetViewModel {

    public String title;

    public String itemId;

    public String supplement;

    public boolean disabled;

    /**
     * Unlike the sibling widgets, this class has no NodeBundle-only constructor, though
     * componentModel may still be null.
     */
    public ItemTitleViewModel(ComponentModel componentModel, NodeBundle n) {
        super(componentModel, n);
        if (componentModel != null && componentModel.mapping != null) {
            title = componentModel.mapping.getString("title");
            itemId = componentModel.mapping.getString("itemId");
            supplement = componentModel.mapping.getString("supplement");
            disabled = componentModel.mapping.getBoolean("disabled");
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
