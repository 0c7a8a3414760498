// Stand-in for the detail SDK's BaseO2OViewModel (outside code that nobody holds): the view model of component type 30045; its fields come from the component's data.
package com.taobao.android.detail.sdk.vmodel.o2o;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;

public class BaseO2OViewModel extends MainViewModel {
    public BaseO2OViewModel(ComponentModel component) {
        super(component);
    }

    public BaseO2OViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
    }

    @Override
    public int getViewModelType() {
        return 30045;
    }
}
