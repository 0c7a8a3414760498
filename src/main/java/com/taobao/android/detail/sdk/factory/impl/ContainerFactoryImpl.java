/*
 * Builds the container or event view model that matches a component's type string, passing each
 * one the component model and the shared node bundle. ViewTypes maps the type string to a numeric
 * view type, and a switch picks one of ten view model classes. Null is returned when an input is
 * missing or the type has no match, so callers must handle null.
 */
package com.taobao.android.detail.sdk.factory.impl;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.factory.base.IContainerViewModelFactory;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.ViewTypes;
import com.taobao.android.detail.sdk.vmodel.container.BaseContainerViewModel;
import com.taobao.android.detail.sdk.vmodel.container.ContainerViewModel21006;
import com.taobao.android.detail.sdk.vmodel.container.ContainerViewModel21008;
import com.taobao.android.detail.sdk.vmodel.container.ContainerViewModel21009;
import com.taobao.android.detail.sdk.vmodel.container.ContainerViewModel21010;
import com.taobao.android.detail.sdk.vmodel.container.ContainerViewModel30020;
import com.taobao.android.detail.sdk.vmodel.container.ContainerViewModel35034;
import com.taobao.android.detail.sdk.vmodel.event.EventViewModel21002;
import com.taobao.android.detail.sdk.vmodel.event.EventViewModel21003;
import com.taobao.android.detail.sdk.vmodel.event.EventViewModel21004;
import com.taobao.android.detail.sdk.vmodel.event.EventViewModel21005;

/**
 * 容器根据组件type和视图类型创建模块
 */
public class ContainerFactoryImpl implements IContainerViewModelFactory {
    @Override
    public BaseContainerViewModel make(ComponentModel model, NodeBundle nodeBundle) {
        // Both inputs are required because every model built below receives them in its
        // constructor.
        if (model == null || nodeBundle == null) {
            return null;
        }
        // The component's type field is the lookup key, and an empty type yields null before any
        // lookup.
        final String key = model.type;
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        final int viewType = ViewTypes.getViewTypeByKey(key);
        switch (viewType) {
            // Types 21002 to 21005 produce event view models and the remaining cases produce
            // container view models. All of them are returned as BaseContainerViewModel.
            case 21002:
                return new EventViewModel21002(model, nodeBundle);
            case 21003:
                return new EventViewModel21003(model, nodeBundle);
            case 21004:
                return new EventViewModel21004(model, nodeBundle);
            case 21005:
                return new EventViewModel21005(model, nodeBundle);
            case 21006:
                return new ContainerViewModel21006(model, nodeBundle);
            case 21008:
                return new ContainerViewModel21008(model, nodeBundle);
            case 21009:
                return new ContainerViewModel21009(model, nodeBundle);
            case 21010:
                return new ContainerViewModel21010(model, nodeBundle);
            case 30020:
                return new ContainerViewModel30020(model, nodeBundle);
            case 35034:
                return new ContainerViewModel35034(model, nodeBundle);
            // Unmatched view types fall through to the null return below. For example, a component
            // whose type maps to 30004 gets no model from this factory.
            default:
                break;
        }
        return null;
    }
}
