/*
 * Widget holder factory that recognises only type 20015. For that type it builds a new
 * BottomBarPresaleViewHolder on the given activity on each call.
 */
package com.taobao.ju.android.detail.factory;

import android.app.Activity;

import com.taobao.android.detail.kit.view.factory.base.IWidgetViewHolderFactory;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.sdk.vmodel.widget.WidgetViewModel;
import com.taobao.ju.android.detail.holder.BottomBarPresaleViewHolder;

/**
 * 聚划算WidgetViewHolder的创建工厂
 */
public class CommonWidgetViewHolderFactory implements IWidgetViewHolderFactory{

	@Override
	public DetailViewHolder<? extends WidgetViewModel> makeViewHolder(
			Activity activity,
			WidgetViewModel viewModel) {
		DetailViewHolder<? extends WidgetViewModel> viewHolder = null;
		
		// A null activity or model, or any other type, leaves viewHolder null, and that null is
		// returned.
		if(activity != null && viewModel != null){
			switch(viewModel.getViewModelType()){
				case 20015:
					viewHolder = new BottomBarPresaleViewHolder(activity);
					break;
				default:
					break;
			}
		}
		
		return viewHolder;
	}

}
