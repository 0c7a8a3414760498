/*
 * Turns a template component into a main-area view model. The component's key string is mapped to
 * a numeric type by JhsViewModelType.getViewTypeByKey, and that type selects which model class is
 * constructed from the component and node bundle. The ten codes here are the same ones
 * JhsViewHolderFactory switches on, so the two switches must be kept in step when a component is
 * added. Codes 40505, 40506 and 40508 are built by JhsWidgetViewModelFactory instead.
 */
package com.taobao.ju.android.detail.factory;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.factory.base.IMainViewModelFactory;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;
import com.taobao.ju.android.detail.vmodel.JLJInfoViewModel;
import com.taobao.ju.android.detail.vmodel.JhsViewModelType;
import com.taobao.ju.android.detail.vmodel.MarketingViewModel;
import com.taobao.ju.android.detail.vmodel.PintuanInfoViewModel;
import com.taobao.ju.android.detail.vmodel.PintuanRuleViewModel;
import com.taobao.ju.android.detail.vmodel.PintuanSquareViewModel;
import com.taobao.ju.android.detail.vmodel.PriceViewModel;
import com.taobao.ju.android.detail.vmodel.ShopInfoViewModel;
import com.taobao.ju.android.detail.vmodel.TagViewModel;
import com.taobao.ju.android.detail.vmodel.TitleViewModel;
import com.taobao.ju.android.detail.vmodel.ZhongrenViewModel;

/**
 * 聚划算ViewModel的创建工厂
 */
public class JhsViewModelFactory implements IMainViewModelFactory{


	@Override
	public MainViewModel make(ComponentModel componentModel, NodeBundle nodeBundle) {
		MainViewModel viewModel = null;
		// A null component yields null. nodeBundle is not checked here and is handed to the model
		// constructor as given.
		if (componentModel != null) {
			String viewKey = componentModel.key;
			// TextUtils.isEmpty is true for both null and "", so either kind of key skips the
			// lookup and getViewTypeByKey never sees it.
			if (!TextUtils.isEmpty(viewKey)) {
				switch (JhsViewModelType.getViewTypeByKey(viewKey)) {
                case 40500:
                    viewModel = new PriceViewModel(componentModel, nodeBundle);
                    break;
                case 40501:
                	viewModel = new TitleViewModel(componentModel, nodeBundle);
                	break;
                case 40502:
                	viewModel = new TagViewModel(componentModel, nodeBundle);
                	break;
                case 40503:
                	viewModel = new MarketingViewModel(componentModel, nodeBundle);
                	break;
                case 40504:
                	viewModel = new ShopInfoViewModel(componentModel, nodeBundle);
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
                // Any type not listed here, such as the widget codes 40505, 40506 and 40508,
                // returns null.
                default:
                	break;
				}
			}
		}
		return viewModel;
	}
}
