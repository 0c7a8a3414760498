// Stand-in for the detail SDK's BannerViewModel (outside code that nobody holds): the view model of component type 20001; its fields come from the component's data.
package com.taobao.android.detail.sdk.vmodel.banner;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;

public class BannerViewModel extends MainViewModel {
    public BannerViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
    }

    @Override
    public int getViewModelType() {
        return 20001;
    }
}
