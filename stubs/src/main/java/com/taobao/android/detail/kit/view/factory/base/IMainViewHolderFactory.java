// Stand-in for the detail kit's IMainViewHolderFactory: the factory kind that ViewHolderFactoryManager files it under.
package com.taobao.android.detail.kit.view.factory.base;

import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;

public interface IMainViewHolderFactory extends IViewHolderFactory<MainViewModel, DetailViewHolder> {
}
