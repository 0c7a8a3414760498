// Stand-in for the detail SDK's MainViewModel (outside code that nobody holds): a view model of the main detail list.
package com.taobao.android.detail.sdk.vmodel.main;

import com.taobao.android.detail.sdk.vmodel.ViewTypes;
import com.taobao.android.detail.sdk.vmodel.desc.BaseDesc;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class MainViewModel extends BaseDesc {
    public MainViewModel(ComponentModel component) {
        super(component);
    }

    public MainViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
    }

    /** The type that the component's key stands for. */
    @Override
    public int getViewModelType() {
        return component == null ? 0 : ViewTypes.getViewTypeByKey(component.key);
    }
}
