/*
 * Pairs a BrandModel with a click callback. The callback receives the view holder, this item and
 * the clicked view. It can be given in the constructor or replaced later through the setter.
 */
package com.taobao.ju.android.compat.ui.item.recycler.model;

import android.view.View;

import api.mtop.ju.model.brand.BrandModel;

import com.taobao.ju.android.common.widget.recycler.viewholder.BrandMoreViewHolder;
import com.taobao.jusdk.model.BaseMO;

public class BrandMoreItem extends BaseMO{

	public OnBrandMoreClickListener onBrandMoreClickListener;
	public BrandModel brandModel;
	
	public BrandMoreItem(BrandModel brandModel, OnBrandMoreClickListener onBrandMoreClickListener){
		this.brandModel = brandModel;
		this.onBrandMoreClickListener = onBrandMoreClickListener;
	}
	
	public void setOnBrandMoreClickListener(OnBrandMoreClickListener listener){
		onBrandMoreClickListener = listener;
	}
	
	public static interface OnBrandMoreClickListener{
		
		public void onBrandMoreClick(BrandMoreViewHolder viewHolder, BrandMoreItem item, View view);
		
	}
	
}
