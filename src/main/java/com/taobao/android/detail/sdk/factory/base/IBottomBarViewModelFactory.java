/*
 * Marks a factory for ViewModelFactoryManager's bottom-bar list, producing BaseComponentViewModel
 * instances.
 */
package com.taobao.android.detail.sdk.factory.base;

import com.taobao.android.detail.sdk.vmodel.widget.BaseComponentViewModel;

public interface IBottomBarViewModelFactory extends IViewModelFactory<BaseComponentViewModel> {
}
