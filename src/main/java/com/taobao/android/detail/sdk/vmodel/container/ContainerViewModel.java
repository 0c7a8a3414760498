/*
 * Container view model that, during construction, turns each child component into a view model
 * through the factory manager, sharing its own node bundle with every child, and keeps only the
 * children that were built in mContainerViewModelList.
 */
package com.taobao.android.detail.sdk.vmodel.container;

import com.taobao.android.detail.sdk.factory.manager.ViewModelFactoryManager;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

import java.util.ArrayList;
import java.util.List;

public class ContainerViewModel extends BaseComponentViewModel {
    /**
     * Declared without an initializer, so the list built during the super constructor is kept; it
     * stays null when the component or its children list is null.
     */
    public List<BaseComponentViewModel> mContainerViewModelList;

    public ContainerViewModel(ComponentModel component) {
        super(component);
    }

    public ContainerViewModel(ComponentModel component, NodeBundle containerNodeBundle) {
        super(component, containerNodeBundle);
    }

    @Override
    protected void buildChildViewModels() {
        if (null != component && null != component.children) {
            mContainerViewModelList = new ArrayList<>();
            BaseComponentViewModel childViewModel;
            for (ComponentModel childComponent: component.children) {
                childViewModel = null;
                // A child whose creation throws is dropped silently, as is one returned as null,
                // so this list can be shorter than component.children.
                try {
                    childViewModel = ViewModelFactoryManager.getInstance()
                            .makeContainerViewModel(childComponent, mNodeBundle);
                } catch (Exception e) {
                }
                if (null != childViewModel) {
                    mContainerViewModelList.add(childViewModel);
                }
            }
        }
    }

    @Override
    public int getViewModelType() {
        return 21010;
    }
}
