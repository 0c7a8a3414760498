/*
 * Contract building a T view model from a component and node; ViewModelFactoryManager asks the
 * next lower-priority factory when one returns null.
 */
package com.taobao.android.detail.sdk.factory.base;

import com.taobao.android.detail.sdk.model.node.DetailNodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.main.ComponentModel2;

/**
 * ViewModel构造工厂。
 */
public interface IViewModelFactory<T extends ComponentModel2> {
    T make(ComponentModel component, DetailNodeBundle node);
}
