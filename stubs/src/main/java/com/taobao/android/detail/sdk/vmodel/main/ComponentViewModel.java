// Stand-in for the detail SDK's ComponentViewModel (outside code that nobody holds): a main-page view model over the item's NodeBundle.
package com.taobao.android.detail.sdk.vmodel.main;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import java.util.List;

public abstract class ComponentViewModel extends BaseViewModel {
    public String key;
    /** The component's id (tracking reads it). */
    public String ID;
    public NodeBundle mNodeBundle;
    public String themeGroup;
    public List<ComponentViewModel> children;

    public ComponentViewModel(ComponentModel component) {
        super(component);
        key = component == null ? null : component.key;
        ID = component == null ? null : component.ID;
    }

    public ComponentViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
        key = component == null ? null : component.key;
        ID = component == null ? null : component.ID;
        this.mNodeBundle = nodeBundle;
    }
}
