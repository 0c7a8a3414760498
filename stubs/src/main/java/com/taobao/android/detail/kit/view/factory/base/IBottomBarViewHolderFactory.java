// Stand-in for the detail kit's IBottomBarViewHolderFactory: the factory kind that ViewHolderFactoryManager files it under.
package com.taobao.android.detail.kit.view.factory.base;

import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.sdk.vmodel.widget.BaseComponentViewModel;

public interface IBottomBarViewHolderFactory extends IViewHolderFactory<BaseComponentViewModel, DetailViewHolder> {
}
