package com.taobao.android.detail.sdk.factory.base;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.main.ComponentViewModel;

/**
 *
 * VM工厂，根据ComponentModel生成相应的VM
 */
public interface IViewModelFactory<T extends ComponentViewModel> {
    /**
     *
     * @return 生成的VM
     */
    T make(ComponentModel componentModel, NodeBundle nodeBundle);
}
