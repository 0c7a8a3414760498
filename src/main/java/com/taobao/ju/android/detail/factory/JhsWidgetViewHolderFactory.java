/*
 * Creates widget view holders for three type codes: 40505, 40506 and 40508.
 * JhsWidgetViewModelFactory builds models for the same three codes. Each match yields a new holder
 * on the given activity.
 */
package com.taobao.ju.android.detail.factory;

import android.app.Activity;

import com.taobao.android.detail.kit.view.factory.base.IWidgetViewHolderFactory;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.sdk.vmodel.widget.WidgetViewModel;
import com.taobao.ju.android.detail.holder.ButtonBuyViewHolder;
import com.taobao.ju.android.detail.holder.ButtonCartViewHolder;
import com.taobao.ju.android.detail.holder.PintuanBuyViewHolder;

/**
 * 聚划算WidgetViewHolder的创建工厂
 */
public class JhsWidgetViewHolderFactory implements IWidgetViewHolderFactory{

	@Override
	public DetailViewHolder<? extends WidgetViewModel> makeViewHolder(Activity activity,
			WidgetViewModel viewModel) {
		DetailViewHolder<? extends WidgetViewModel> viewHolder = null;
		// A null activity or model, or an unlisted type, returns null. Unlike
		// JhsViewHolderFactory, this factory does not consult EnvConfig.noju.
		if(activity != null && viewModel != null){
			switch(viewModel.getViewModelType()){
			case 40505:
				viewHolder = new ButtonBuyViewHolder(activity);
				break;
			case 40506:
				viewHolder = new ButtonCartViewHolder(activity);
				break;
			case 40508:
				viewHolder = new PintuanBuyViewHolder(activity);
				break;
			default:
				break;
			}
		}
		return viewHolder;
	}
}
