/*
 * Widget view model with no fields of its own. It fixes its type at 20008 and its minimum width at
 * 44, and returns the inherited weight.
 */
package com.taobao.android.detail.sdk.vmodel.widget;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

/**
 * 一个简单的ViewModel
 */
public class SimpleComponentViewModel extends WidgetViewModel {
    public SimpleComponentViewModel(NodeBundle n) {
        // Delegates with a null component model.
        this(null, n);
    }

    public SimpleComponentViewModel(ComponentModel c, NodeBundle n) {
        super(c, n);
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
