/*
 * Tag view model that adds no fields of its own, takes all its data through ItemViewModel and
 * reports type 20008 with a minimum width of 44.
 */
package com.taobao.android.detail.sdk.vmodel.secondary;

import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.model.node.DetailNodeBundle;

public class TagViewModel extends ItemViewModel {

    public TagViewModel(DetailNodeBundle mNodeBundle) {
        // No component model is given here, so only the bundle reaches ItemViewModel.
        this(null, mNodeBundle);
    }

    public TagViewModel(ComponentModel componentModel, DetailNodeBundle nodeBundle) {
        super(componentModel, nodeBundle);
    }

    @Override
    public int getViewModelType() {
        return 20008;
    }

    @Override
    public double getWeight() {
        return weight;
    }

    @Override
    public int getMiniWidth() {
        return 44;
    }
}
