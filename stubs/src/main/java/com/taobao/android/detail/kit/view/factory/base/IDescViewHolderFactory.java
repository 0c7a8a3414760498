// Stand-in for the detail kit's IDescViewHolderFactory: the factory kind that ViewHolderFactoryManager files it under.
package com.taobao.android.detail.kit.view.factory.base;

import com.taobao.android.detail.kit.view.holder.desc.AbstractDescHolder;
import com.taobao.android.detail.sdk.vmodel.desc.BaseDesc;

public interface IDescViewHolderFactory extends IViewHolderFactory<BaseDesc, AbstractDescHolder> {
}
