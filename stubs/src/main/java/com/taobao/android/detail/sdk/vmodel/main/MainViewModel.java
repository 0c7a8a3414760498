// Stand-in for the detail SDK's MainViewModel (outside code that nobody holds): a view model of the main detail list.
package com.taobao.android.detail.sdk.vmodel.main;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public abstract class MainViewModel extends ComponentViewModel {
    public MainViewModel(ComponentModel component) {
        super(component);
    }

    public MainViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
    }
}
