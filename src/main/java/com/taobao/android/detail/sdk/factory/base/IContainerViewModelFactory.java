/*
 * Marks a factory for ViewModelFactoryManager's container list, producing ContainerViewModel
 * instances.
 */
package com.taobao.android.detail.sdk.factory.base;

import com.taobao.android.detail.sdk.vmodel.container.ContainerViewModel;

public interface IContainerViewModelFactory extends IViewModelFactory<ContainerViewModel> {
}
