/*
 * Builds widget view models from template components in the same way as JhsViewModelFactory. The
 * component key is mapped through JhsViewModelType.getViewTypeByKey, and the resulting code
 * chooses one of three model classes, each given the component and node bundle. The three codes
 * match the cases in JhsWidgetViewHolderFactory.
 */
package com.taobao.ju.android.detail.factory;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.factory.base.IWidgetViewModelFactory;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.widget.WidgetViewModel;
import com.taobao.ju.android.detail.vmodel.ButtonBuyViewModel;
import com.taobao.ju.android.detail.vmodel.ButtonCartViewModel;
import com.taobao.ju.android.detail.vmodel.JhsViewModelType;
import com.taobao.ju.android.detail.vmodel.PintuanBuyViewModel;

/**
 * 聚划算WidgetViewModel的创建工厂
 */
public class JhsWidgetViewModelFactory implements IWidgetViewModelFactory{


	@Override
	public WidgetViewModel make(ComponentModel componentModel, NodeBundle nodeBundle) {
		WidgetViewModel viewModel = null;
		if (componentModel != null) {
			String viewKey = componentModel.key;
			// A null component or an empty key returns null before any lookup, and unlisted types
			// also return null.
			if (!TextUtils.isEmpty(viewKey)) {

				switch (JhsViewModelType.getViewTypeByKey(viewKey)) {
				case 40505:
					viewModel = new ButtonBuyViewModel(componentModel, nodeBundle);
					break;
				case 40506:
					viewModel = new ButtonCartViewModel(componentModel, nodeBundle);
					break;
				case 40508:
					viewModel = new PintuanBuyViewModel(componentModel, nodeBundle);
					break;
				default:
					break;
				}
			}
		}
		return viewModel;
	}
}
