/*
 * Marks a factory for ViewModelFactoryManager's widget list, producing WidgetViewModel instances.
 */
package com.taobao.android.detail.sdk.factory.base;

import com.taobao.android.detail.sdk.vmodel.widget.WidgetViewModel;

public interface IWidgetViewModelFactory extends IViewModelFactory<WidgetViewModel> {
}
