/*
 * Builds the Ju widget view models: the component's key goes through ViewTypeRegistry to a code,
 * and five codes each construct a buy, cart or pintuan button model from the component and
 * NodeBundle. Its codes match JuWidgetViewHolderFactory's cases and share none with
 * MainViewModelFactory's, so a code picks a model in at most one of these two factories.
 */
package com.taobao.ju.android.detail.factory;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.factory.base.IWidgetViewModelFactory;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.widget.WidgetViewModel;
import com.taobao.ju.android.detail.vmodel.BuyButtonViewModel;
import com.taobao.ju.android.detail.vmodel.CartButtonViewModel;
import com.taobao.ju.android.detail.vmodel.NotJhsBuyButtonViewModel;
import com.taobao.ju.android.detail.vmodel.NotJhsCartButtonViewModel;
import com.taobao.ju.android.detail.vmodel.PintuanButtonViewModel;
import com.taobao.ju.android.detail.vmodel.ViewTypeRegistry;

public class WidgetViewModelFactory implements IWidgetViewModelFactory {

    /**
     * Returns null for a null componentModel, a null or empty key, or a code without a case. Each
     * code builds the model whose getViewModelType is that code: 40513 and 40514 build the NotJhs
     * buy and cart models.
     */
    @Override
    public WidgetViewModel make(ComponentModel componentModel, NodeBundle bundle) {
        WidgetViewModel model = null;
        if (componentModel != null) {
            String key = componentModel.key;
            if (!TextUtils.isEmpty(key)) {
                int type = ViewTypeRegistry.getViewTypeByKey(key);
                // No default case: main-area codes such as 40500 match nothing here and leave
                // model null.
                switch (type) {
                    case 40505:
                        model = new BuyButtonViewModel(componentModel, bundle);
                        break;
                    case 40506:
                        model = new CartButtonViewModel(componentModel, bundle);
                        break;
                    case 40508:
                        model = new PintuanButtonViewModel(componentModel, bundle);
                        break;
                    case 40513:
                        model = new NotJhsBuyButtonViewModel(componentModel, bundle);
                        break;
                    case 40514:
                        // Both NotJhs models receive the same component and bundle as the regular
                        // buy and cart models; only the class built differs.
                        model = new NotJhsCartButtonViewModel(componentModel, bundle);
                        break;
                }
            }
        }
        return model;
    }

}
