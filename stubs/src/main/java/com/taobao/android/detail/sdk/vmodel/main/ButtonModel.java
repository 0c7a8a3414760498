// Stand-in for the detail SDK's ButtonModel (outside code that nobody holds): the view model of component type 34002 (the "h5" component), an H5ViewModel.
package com.taobao.android.detail.sdk.vmodel.main;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class ButtonModel extends H5ViewModel {
    public ButtonModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
    }

    @Override
    public int getViewModelType() {
        return 34002;
    }
}
