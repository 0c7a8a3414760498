// Stand-in for the detail SDK's H5ViewModel (outside code that nobody holds): a main-list component that shows a web page; its url comes from the component's data.
package com.taobao.android.detail.sdk.vmodel.main;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class H5ViewModel extends MainViewModel {
    public String url;

    public H5ViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
        if (component != null) {
            bindFields(component.mapping);
        }
    }

    @Override
    public int getViewModelType() {
        return 34002;
    }
}
