// Stand-in for the detail SDK's SkuPickerViewModel (outside code that nobody holds): the SKU picker row; its fields come from the component's data.
package com.taobao.android.detail.sdk.vmodel.main;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class SkuPickerViewModel extends MainViewModel {
    public boolean cartOnly, confirmBuy, needOpenGradient, onPreSaleFlag;
    /** The row's caption before anything is chosen, and a hint shown beside it. */
    public String prompt, recommendTip;

    public SkuPickerViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
        if (component != null && component.mapping != null) {
            cartOnly = component.mapping.getBooleanValue("cartOnly");
            confirmBuy = component.mapping.getBooleanValue("confirmBuy");
            needOpenGradient = component.mapping.getBooleanValue("needOpenGradient");
            onPreSaleFlag = component.mapping.getBooleanValue("onPreSaleFlag");
            prompt = component.mapping.getString("prompt");
            recommendTip = component.mapping.getString("recommendTip");
        }
    }

    @Override
    public int getViewModelType() {
        return 0;
    }
}
