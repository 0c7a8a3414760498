/*
 * Builds main-area view models from template components. The component's key string is looked up
 * in ViewTypeRegistry to get an integer type code, and that code picks which model class to
 * construct from the component and node bundle. The twelve case codes are the same ones
 * JuMainViewHolderFactory switches on, so a key mapped to 40501 yields a PriceModel here and a
 * PriceInfoViewHolder there.
 */
package com.taobao.ju.android.detail.factory;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.factory.base.IMainViewModelFactory;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.main.n;
import com.taobao.ju.android.detail.vmodel.JLJInfoViewModel;
import com.taobao.ju.android.detail.vmodel.MarketingViewModel;
import com.taobao.ju.android.detail.vmodel.PintuanInfoViewModel;
import com.taobao.ju.android.detail.vmodel.PintuanRuleViewModel;
import com.taobao.ju.android.detail.vmodel.PintuanSquareViewModel;
import com.taobao.ju.android.detail.vmodel.ZhongrenViewModel;
import com.taobao.ju.android.detail.vmodel.QiangGouModel;
import com.taobao.ju.android.detail.vmodel.ShopInfoModel;
import com.taobao.ju.android.detail.vmodel.TagModel;
import com.taobao.ju.android.detail.vmodel.NotJhsTitleModel;
import com.taobao.ju.android.detail.vmodel.TitleModel;
import com.taobao.ju.android.detail.vmodel.PriceModel;
import com.taobao.ju.android.detail.vmodel.ViewTypeRegistry;

/**
 * Main 视图 ViewModel 的工厂类。
 */
public class MainViewModelFactory implements IMainViewModelFactory {

    @Override
    public n make(ComponentModel componentModel, com.taobao.android.detail.sdk.model.node.b nodeBundle) {
        // A null component yields null without touching the registry.
        if (componentModel == null) return null;
        n viewModel = null;
        String viewModelKey = componentModel.key;
        // A null or empty key skips the registry lookup entirely, so viewModel stays null.
        // TextUtils.isEmpty treats both cases alike.
        if (!TextUtils.isEmpty(viewModelKey)) {
            // A key the registry maps to any code outside the twelve cases below falls through the
            // switch and leaves viewModel null. The button codes 40505 to 40514 fall into this
            // group; WidgetViewModelFactory builds those instead.
            int type = ViewTypeRegistry.getViewTypeByKey(viewModelKey);
            switch (type) {
                case 40500:
                    viewModel = new TitleModel(componentModel, nodeBundle);
                    break;
                case 40501:
                    viewModel = new PriceModel(componentModel, nodeBundle);
                    break;
                case 40502:
                    viewModel = new TagModel(componentModel, nodeBundle);
                    break;
                case 40503:
                    viewModel = new MarketingViewModel(componentModel, nodeBundle);
                    break;
                case 40504:
                    viewModel = new ShopInfoModel(componentModel, nodeBundle);
                    break;
                case 40507:
                    viewModel = new ZhongrenViewModel(componentModel, nodeBundle);
                    break;
                case 40509:
                    viewModel = new PintuanInfoViewModel(componentModel, nodeBundle);
                    break;
                case 40510:
                    viewModel = new PintuanSquareViewModel(componentModel, nodeBundle);
                    break;
                case 40511:
                    viewModel = new PintuanRuleViewModel(componentModel, nodeBundle);
                    break;
                case 40512:
                    viewModel = new JLJInfoViewModel(componentModel, nodeBundle);
                    break;
                case 40515:
                    viewModel = new NotJhsTitleModel(componentModel, nodeBundle);
                    break;
                case 44002:
                    viewModel = new QiangGouModel(componentModel, nodeBundle);
                    break;
            }
        }

        return viewModel;
    }
}
