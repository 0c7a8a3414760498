/*
 * Tag view model with no fields of its own: it returns its type code, a fixed minimum width of 44
 * and the inherited weight.
 */
package com.taobao.android.detail.sdk.vmodel.hot;

import com.taobao.android.detail.sdk.model.node.ComponentNode;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class HotTagViewModel extends BaseHotViewModel {

    /**
     * Passes a null component model to the base constructor.
     */
    public HotTagViewModel(ComponentNode node) {
        this(null, node);
    }

    public HotTagViewModel(ComponentModel componentModel, ComponentNode node) {
        super(componentModel, node);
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
