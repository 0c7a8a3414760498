/*
 * Maps a component's key, via ViewTypeKeys, to a newly built widget view model that receives the
 * component and node. It returns null for a null component, an empty key or any type without a
 * case. ViewModelFactoryManager registers it at normal priority without a validator, so validator
 * lookups always pass for it.
 */
package com.taobao.android.detail.sdk.factory.viewmodel;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.factory.base.IWidgetViewModelFactory;
import com.taobao.android.detail.sdk.model.node.DetailNodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.ViewTypeKeys;
import com.taobao.android.detail.sdk.vmodel.common.Type20004ViewModel;
import com.taobao.android.detail.sdk.vmodel.main.ShopItemVModel;
import com.taobao.android.detail.sdk.vmodel.main.Type10001ViewModel;
import com.taobao.android.detail.sdk.vmodel.secondary.Type20003ViewModel;
import com.taobao.android.detail.sdk.vmodel.secondary.Type20008ViewModel;
import com.taobao.android.detail.sdk.vmodel.secondary.Type20013ViewModel;
import com.taobao.android.detail.sdk.vmodel.secondary.Type20014ViewModel;
import com.taobao.android.detail.sdk.vmodel.secondary.Type20015ViewModel;
import com.taobao.android.detail.sdk.vmodel.secondary.Type20016ViewModel;
import com.taobao.android.detail.sdk.vmodel.secondary.Type20017ViewModel;
import com.taobao.android.detail.sdk.vmodel.secondary.Type20018ViewModel;
import com.taobao.android.detail.sdk.vmodel.widget.WidgetVModel;

public class WidgetViewModelFactory implements IWidgetViewModelFactory {

    @Override
    public WidgetVModel make(ComponentModel component, DetailNodeBundle node) {
        // Stays null when no case matches, letting the manager try lower-priority widget
        // factories.
        WidgetVModel viewModel = null;

        if (component != null) {
            String componentKey = component.key;

            if (!TextUtils.isEmpty(componentKey)) {
                // Model classes come from the common, main and secondary packages; each must be a
                // WidgetVModel to be assigned here.
                switch (ViewTypeKeys.getViewTypeByKey(componentKey)) {
                    // 详情loading态
                    case 10001:
                        viewModel = new Type10001ViewModel(component, node);
                        break;
                    // 底部导航节点
                    case 20003:
                        viewModel = new Type20003ViewModel(component, node);
                        break;
                    // web容器详情描节点
                    case 20004:
                        viewModel = new Type20004ViewModel(component, node);
                        break;
                    // 评论跳转节点
                    case 20013:
                        viewModel = new Type20013ViewModel(component, node);
                        break;
                    // 猜你喜欢模块
                    case 20016:
                        viewModel = new Type20016ViewModel(component, node);
                        break;
                    case 20008:
                        viewModel = new Type20008ViewModel(component, node);
                        break;
                    // Types 20017 and 20020 fall through to the same case, so both build a
                    // Type20017ViewModel.
                    case 20017:
                    case 20020:
                        viewModel = new Type20017ViewModel(component, node);
                        break;
                    case 20014:
                        viewModel = new Type20014ViewModel(component, node);
                        break;
                    case 20015:
                        viewModel = new Type20015ViewModel(component, node);
                        break;
                    case 20018:
                        viewModel = new Type20018ViewModel(component, node);
                        break;
                    // 店铺信息
                    case 48001:
                        viewModel = new ShopItemVModel(component, node);
                        break;
                }
            }
        }

        return viewModel;
    }
}
