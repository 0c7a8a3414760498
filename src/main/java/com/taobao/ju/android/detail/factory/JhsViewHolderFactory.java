/*
 * Creates main-area view holders for ten type codes: 40500 to 40512, excluding 40505, 40506 and
 * 40508, which JhsWidgetViewHolderFactory handles. These ten codes are the same ones
 * JhsViewModelFactory switches on when building view models. A type added there therefore needs a
 * case here too to get a holder from this factory. Each match returns a new holder tied to the
 * activity.
 */
package com.taobao.ju.android.detail.factory;

import android.app.Activity;

import com.taobao.android.detail.kit.view.factory.base.IMainViewHolderFactory;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.detail.holder.JLJInfoViewHolder;
import com.taobao.ju.android.detail.holder.MarketingViewHolder;
import com.taobao.ju.android.detail.holder.PintuanInfoViewHolder;
import com.taobao.ju.android.detail.holder.PintuanRuleViewHolder;
import com.taobao.ju.android.detail.holder.PintuanSquareViewHolder;
import com.taobao.ju.android.detail.holder.PriceViewHolder;
import com.taobao.ju.android.detail.holder.ShopInfoViewHolder;
import com.taobao.ju.android.detail.holder.TagViewHolder;
import com.taobao.ju.android.detail.holder.TitleViewHolder;
import com.taobao.ju.android.detail.holder.ZhongrenViewHolder;

/**
 * 聚划算MainViewHolder的创建工厂
 */
public class JhsViewHolderFactory implements IMainViewHolderFactory{

	@Override
	public DetailViewHolder<? extends MainViewModel> makeViewHolder(Activity activity,
			MainViewModel viewModel) {
		DetailViewHolder<? extends MainViewModel> viewHolder = null;
		// Besides the null checks, the EnvConfig.noju flag disables this factory entirely: when it
		// is set, every call returns null regardless of type.
		if(activity != null && viewModel != null && !EnvConfig.noju){
			switch(viewModel.getViewModelType()){
			case 40500:
				viewHolder = new PriceViewHolder(activity);
				break;
			case 40501:
				viewHolder = new TitleViewHolder(activity);
				break;
			case 40502:
				viewHolder = new TagViewHolder(activity);
				break;
			case 40503:
				viewHolder = new MarketingViewHolder(activity);
				break;
			case 40504:
				viewHolder = new ShopInfoViewHolder(activity);
				break;
			case 40507:
				viewHolder = new ZhongrenViewHolder(activity);
				break;
			case 40509:
				viewHolder = new PintuanInfoViewHolder(activity);
				break;
			case 40510:
				viewHolder = new PintuanSquareViewHolder(activity);
				break;
			case 40511:
				viewHolder = new PintuanRuleViewHolder(activity);
				break;
			case 40512:
			    viewHolder = new JLJInfoViewHolder(activity);
			    break;
			// Unknown codes leave viewHolder null.
			default:
				break;
			}
		}
		return viewHolder;
	}
}
