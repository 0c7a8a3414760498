/*
 * Fills a title view model from its component's mapping rather than from the node bundle: title,
 * item id, supplement text and the disabled flag.
 */
package com.taobao.android.detail.sdk.vmodel.secondary;

import com.taobao.android.detail.sdk.model.node.DetailNodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class ItemTitleViewModel extends ItemViewModel {
    public boolean disabled;
    public String itemId;
    public String title;
    public String supplement;

    public ItemTitleViewModel(ComponentModel cModel, DetailNodeBundle nodeBundle) {
        super(cModel, nodeBundle);

        // With no component model or mapping, the strings stay null and disabled stays false.
        if(cModel != null && cModel.mapping != null){
            this.title = cModel.mapping.getString("title");
            this.itemId = cModel.mapping.getString("itemId");
            this.supplement = cModel.mapping.getString("supplement");
            this.disabled = cModel.mapping.getBoolean("disabled");
        }
    }

    @Override
    public double getWeight() {
        return weight;
    }

    @Override
    public int getMiniWidth() {
        // Zero minimum width, unlike the tag and hot item models.
        return 0;
    }

    @Override
    public int getViewModelType() {
        return 20018;
    }
}
