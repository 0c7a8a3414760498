/*
 * Reuses the parent SKU picker view model's construction unchanged and differs only in the view
 * model type code it reports.
 */
package com.taobao.android.detail.sdk.vmodel.main;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

/**
 * x版sku
 *
 */
public class XSkuPickerViewModel extends SkuPickerViewModel {

    public XSkuPickerViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
    }

    @Override
    public int getViewModelType() {
        return 30047;
    }
}
