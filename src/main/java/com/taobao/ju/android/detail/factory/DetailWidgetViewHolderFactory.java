/*
 * Maps a component view model to a view holder by its numeric view-model type, returning a
 * CollectArea for one type and null otherwise.
 */
package com.taobao.ju.android.detail.factory;

import android.app.Activity;

import com.taobao.android.detail.kit.view.factory.base.IWidgetViewHolderFactory;
import com.taobao.android.detail.kit.view.holder.BaseViewHolder2;
import com.taobao.android.detail.sdk.vmodel.widget.ComponentViewModel;
import com.taobao.ju.android.detail.sections.CollectArea;

public class DetailWidgetViewHolderFactory implements IWidgetViewHolderFactory {
	@Override
	public BaseViewHolder2<? extends ComponentViewModel> makeViewHolder(Activity activity, ComponentViewModel vModel) {
		BaseViewHolder2<? extends ComponentViewModel> viewHolder = null;

		// A missing activity or model returns null instead of throwing.
		if (activity == null || vModel == null) {
			return viewHolder;
		}

		int vType = vModel.getViewModelType();
		// Any type other than 20015 leaves the holder null.
		switch (vType) {
		case 20015:
			viewHolder = new CollectArea(activity);
			break;
		}

		return viewHolder;
	}
}
