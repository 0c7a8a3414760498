/*
 * Container that turns each child ComponentModel of its component into a DetailContainerViewModel
 * through the ViewModelFactoryManager singleton and collects them in mContainerViewModelList.
 * Every child is built with this model's own NodeBundle.
 */
package com.taobao.android.detail.sdk.vmodel.container;

import com.taobao.android.detail.sdk.factory.manager.ViewModelFactoryManager;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 这是主图和sku选择的共同节点
 *
 */
public class DetailHomeViewModel extends DetailContainerViewModel {

    public DetailHomeViewModel(ComponentModel node) {
        super(node);
    }

    public DetailHomeViewModel(ComponentModel node, NodeBundle nodeBundle) {
        super(node, nodeBundle);
    }

    @Override
    protected void buildChildren() {
        // Without a component or child list, no list is assigned here, so readers must allow for
        // null as well as empty.
        if (component != null && component.children != null) {
            mContainerViewModelList = new ArrayList<DetailContainerViewModel>();
            for (ComponentModel m : component.children) {
                DetailContainerViewModel vm = null;
                // A factory exception or null result drops that child silently and the rest keep
                // their order, so three children with one failure yield a two-element list.
                try {
                    vm = ViewModelFactoryManager.getInstance()
                            .makeContainerViewModel(m, mNodeBundle);
                } catch (Exception e) {
                }
                if (vm != null) {
                    mContainerViewModelList.add(vm);
                }
            }
        }
    }

    @Override
    public int getViewModelType() {
        return 21010;
    }

    public List<DetailContainerViewModel> mContainerViewModelList;
}
