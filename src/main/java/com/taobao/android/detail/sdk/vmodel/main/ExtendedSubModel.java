/*
 * Reuses SkuViewModel's construction and behavior unchanged, overriding only the view model type
 * code so it reports 30047.
 */
package com.taobao.android.detail.sdk.vmodel.main;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class ExtendedSubModel extends SkuViewModel {

    public ExtendedSubModel(ComponentModel componentModel, NodeBundle oldNodeBundle) {
        super(componentModel, oldNodeBundle);
    }

    @Override
    public int getViewModelType() {
        return 30047;
    }

}
