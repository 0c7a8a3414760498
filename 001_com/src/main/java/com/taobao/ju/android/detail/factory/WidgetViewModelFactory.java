/*
 * Builds button-type widget view models. The component key is resolved through ViewTypeRegistry to
 * a type code, and one of five codes selects the model class, built from the component and node
 * bundle. Code 40505 builds a SellingPointViewModel, which WidgetViewHolderFactory pairs with a
 * ButtonBuyHolder under the same code.
 */
package com.taobao.ju.android.detail.factory;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.factory.base.IWidgetViewModelFactory;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.ju.android.detail.vmodel.SellingPointViewModel;
import com.taobao.ju.android.detail.vmodel.CartButtonModel;
import com.taobao.ju.android.detail.vmodel.PintuanButtonModel;
import com.taobao.ju.android.detail.vmodel.NotJhsBuyButtonModel;
import com.taobao.ju.android.detail.vmodel.NotJhsCartButtonModel;
import com.taobao.ju.android.detail.vmodel.ViewTypeRegistry;

/**
 * 加载按钮类型的 ViewModel 工厂。
 *
 */
public class WidgetViewModelFactory implements IWidgetViewModelFactory {

    @Override
    public com.taobao.android.detail.sdk.vmodel.f.a make(ComponentModel componentModel,
            com.taobao.android.detail.sdk.model.node.b nodeBundle) {
        // A null component, a null or empty key, or a code outside the five cases all return null.
        if (componentModel == null) return null;
        com.taobao.android.detail.sdk.vmodel.f.a viewModel = null;
        String viewModelKey = componentModel.key;
        if (!TextUtils.isEmpty(viewModelKey)) {
            int type = ViewTypeRegistry.getViewTypeByKey(viewModelKey);
            switch (type) {
                case 40505:
                    viewModel = new SellingPointViewModel(componentModel, nodeBundle);
                    break;
                case 40506:
                    viewModel = new CartButtonModel(componentModel, nodeBundle);
                    break;
                case 40508:
                    viewModel = new PintuanButtonModel(componentModel, nodeBundle);
                    break;
                case 40513:
                    viewModel = new NotJhsBuyButtonModel(componentModel, nodeBundle);
                    break;
                case 40514:
                    viewModel = new NotJhsCartButtonModel(componentModel, nodeBundle);
                    break;
            }
        }
        return viewModel;
    }
}
