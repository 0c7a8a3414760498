/*
 * Marks a factory for the description list; ViewModelFactoryManager calls it with a null
 * NodeBundle.
 */
package com.taobao.android.detail.sdk.factory.base;

import com.taobao.android.detail.sdk.vmodel.desc.BaseDesc;

public interface IDescViewModelFactory extends IViewModelFactory<BaseDesc> {
}
