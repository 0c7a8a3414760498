// Stand-in for the detail kit's IDescViewHolderFactory: the factory kind that ViewHolderFactoryManager files it under.
package com.taobao.android.detail.kit.view.factory.base;

import com.taobao.android.detail.kit.view.holder.desc.DescViewHolder;
import com.taobao.android.detail.sdk.vmodel.desc.DescViewModel;

public interface IDescViewHolderFactory extends IViewHolderFactory<DescViewModel, DescViewHolder<? extends DescViewModel>> {
}
