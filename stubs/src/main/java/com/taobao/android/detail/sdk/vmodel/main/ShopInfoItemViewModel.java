// Stand-in for the detail SDK's ShopInfoItemViewModel (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.vmodel.main;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.widget.WidgetViewModel;

public class ShopInfoItemViewModel extends WidgetViewModel {
    public String subTitle;
    public String title;
    public boolean transferToShort;
    public ShopInfoItemViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
    }

    @Override
    public int getViewModelType() {
        return 48001;
    }

    @Override
    public double getWeight() {
        return 1;
    }

    @Override
    public int getMiniWidth() {
        return 0;
    }
}
