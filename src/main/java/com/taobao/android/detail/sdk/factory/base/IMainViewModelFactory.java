/*
 * Marks a factory for ViewModelFactoryManager's main list, producing ComponentViewModel instances.
 */
package com.taobao.android.detail.sdk.factory.base;

import com.taobao.android.detail.sdk.vmodel.main.ComponentViewModel;

public interface IMainViewModelFactory extends IViewModelFactory<ComponentViewModel> {
}
