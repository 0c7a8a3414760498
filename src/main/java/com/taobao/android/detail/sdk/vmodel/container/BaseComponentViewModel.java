/*
 * Base for component view models: each constructor passes the component and the optional node
 * bundle up to ComponentViewModel, then calls buildChildViewModels so subclasses can build
 * children during construction.
 */
package com.taobao.android.detail.sdk.vmodel.container;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.main.ComponentViewModel;

public abstract class BaseComponentViewModel extends ComponentViewModel {

    public BaseComponentViewModel(ComponentModel component) {
        this(component, null);
    }

    public BaseComponentViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
        // Runs inside the constructor, before a subclass's own field initializers and constructor
        // body, so an override must not rely on them.
        buildChildViewModels();
    }

    /** Builds the models of the component's children; containers override it. */
    protected void buildChildViewModels() {
    }

}
