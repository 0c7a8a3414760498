/*
 * Maps a main view model's numeric type to a new view holder bound to the given activity, covering
 * the gallery, rate contents, shop header and H5 holder classes. Each call builds a fresh holder,
 * and nothing is cached or shared between calls.
 */
package com.taobao.ju.android.detail.factory;

import android.app.Activity;

import com.taobao.android.detail.kit.view.factory.base.IMainViewHolderFactory;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;
import com.taobao.ju.android.detail.holder.GalleryViewHolder;
import com.taobao.ju.android.detail.holder.H5ViewHoler;
import com.taobao.ju.android.detail.holder.RateContentsViewHolder;
import com.taobao.ju.android.detail.holder.ShopHeaderViewHolder;

/**
 * 通用MainViewHolder的创建工厂
 */
public class CommonViewHolderFactory implements IMainViewHolderFactory{

	@Override
	public DetailViewHolder<? extends MainViewModel> makeViewHolder(Activity activity,
			MainViewModel viewModel) {
		DetailViewHolder<? extends MainViewModel> viewHolder = null;
		// A null activity or model skips the switch, so the method returns null.
		if(activity != null && viewModel != null){
			switch(viewModel.getViewModelType()){
			case 30001:
				viewHolder = new GalleryViewHolder(activity);
				break;
			case 30015:
				viewHolder = new RateContentsViewHolder(activity);
				break;
			case 30017:
				viewHolder = new ShopHeaderViewHolder(activity);
				break;
			case 34002:
				viewHolder = new H5ViewHoler(activity);
				break;
			// Unlisted types also leave viewHolder null, which is what the caller receives.
			default:
				break;
			}
		}
		return viewHolder;
	}
}
