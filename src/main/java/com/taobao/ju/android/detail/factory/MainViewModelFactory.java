/*
 * Turns a template component into a Ju main-area view model: the component's key is mapped to an
 * integer code by ViewTypeRegistry, and the code picks which view model class to construct from
 * the component and the NodeBundle. The codes handled here are the same set
 * JuMainViewHolderFactory uses to pick holders. A null component, an empty key or a code without a
 * case yields null.
 */
package com.taobao.ju.android.detail.factory;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.factory.base.IMainViewModelFactory;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;
import com.taobao.ju.android.detail.vmodel.ItemHeaderViewModel;
import com.taobao.ju.android.detail.vmodel.ItemInfoViewModel2;
import com.taobao.ju.android.detail.vmodel.JLJInfoViewModel;
import com.taobao.ju.android.detail.vmodel.MarketingViewModel;
import com.taobao.ju.android.detail.vmodel.PintuanInfoViewModel;
import com.taobao.ju.android.detail.vmodel.PintuanRuleViewModel;
import com.taobao.ju.android.detail.vmodel.PintuanSquareViewModel;
import com.taobao.ju.android.detail.vmodel.PriceViewModel;
import com.taobao.ju.android.detail.vmodel.ShopDsrViewModel;
import com.taobao.ju.android.detail.vmodel.VerticalBizViewModel;
import com.taobao.ju.android.detail.vmodel.ViewTypeRegistry;
import com.taobao.ju.android.detail.vmodel.ZhongrenViewModel;

public class MainViewModelFactory implements IMainViewModelFactory {
    @Override
    public MainViewModel make(ComponentModel componentModel, NodeBundle bundle) {
        MainViewModel model = null;
        if (componentModel != null) {
            String key = componentModel.key;
            // TextUtils.isEmpty treats null and an empty string alike, so the registry is only
            // asked about non-empty keys.
            if (!TextUtils.isEmpty(key)) {
                int type = ViewTypeRegistry.getViewTypeByKey(key);
                // There is no default; a key the registry maps to a code not listed here, such as
                // the widget code 40505, leaves model null.
                switch (type) {
                    case 40500:
                        // The bundle is passed on unchecked, so each constructor receives whatever
                        // the caller gave, null included.
                        model = new ItemHeaderViewModel(componentModel, bundle);
                        break;
                    case 40501:
                        // 40501 builds ItemInfoViewModel2, while the holder factory maps the same
                        // code to TitleInfoHolder.
                        model = new ItemInfoViewModel2(componentModel, bundle);
                        break;
                    case 40502:
                        model = new PriceViewModel(componentModel, bundle);
                        break;
                    case 40503:
                        model = new MarketingViewModel(componentModel, bundle);
                        break;
                    case 40504:
                        model = new ShopDsrViewModel(componentModel, bundle);
                        break;
                    case 40512:
                        model = new JLJInfoViewModel(componentModel, bundle);
                        break;
                    case 40507:
                        model = new ZhongrenViewModel(componentModel, bundle);
                        break;
                    case 40509:
                        model = new PintuanInfoViewModel(componentModel, bundle);
                        break;
                    case 40510:
                        model = new PintuanSquareViewModel(componentModel, bundle);
                        break;
                    case 40511:
                        model = new PintuanRuleViewModel(componentModel, bundle);
                        break;
                    case 40515:
                        // 40515 builds VerticalBizViewModel; the holder side pairs the same code
                        // with ServiceTagHolder.
                        model = new VerticalBizViewModel(componentModel, bundle);
                        break;
                }
            }
        }
        return model;
    }
}
