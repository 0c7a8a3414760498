package com.taobao.android.detail.sdk.factory.base;

import com.taobao.android.detail.sdk.vmodel.main.ComponentModel2;

/**
 * 主模块 ViewModel构造工厂。
 */
public interface IMainViewModelFactory extends IViewModelFactory<ComponentModel2> {
}
