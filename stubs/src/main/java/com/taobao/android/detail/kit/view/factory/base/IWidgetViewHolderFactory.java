// Stand-in for the detail kit's IWidgetViewHolderFactory: the factory kind that ViewHolderFactoryManager files it under.
package com.taobao.android.detail.kit.view.factory.base;

import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.sdk.vmodel.widget.WidgetViewModel;

public interface IWidgetViewHolderFactory extends IViewHolderFactory<WidgetViewModel, DetailViewHolder> {
}
