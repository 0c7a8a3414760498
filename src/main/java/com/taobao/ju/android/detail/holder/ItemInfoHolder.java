/*
 * Inflates the title-info layout and passes each TitleModel straight to
 * TitleInfoLayout.renderJuItemInfo; unlike TitleInfoHolder, it leaves the collect view group as
 * inflated.
 */
package com.taobao.ju.android.detail.holder;

import android.content.Context;
import android.view.View;

import com.taobao.android.detail.kit.view.holder.BaseViewHolder2;
import com.taobao.ju.android.detail.DetailResources.LayoutResource;
import com.taobao.ju.android.detail.vmodel.TitleModel;
import com.taobao.ju.android.detail.widget.TitleInfoLayout;

/**
 * 标题，价格，营销holder
 */
public class ItemInfoHolder extends BaseViewHolder2<TitleModel> {
	private TitleInfoLayout titleInfoView;

	public ItemInfoHolder(Context context) {
		super(context);
	}

	@Override
	protected View createView(Context context) {
		titleInfoView = (TitleInfoLayout) View.inflate(this.context,
				LayoutResource.jhs_detail_titleinfo_layout, null);
		return titleInfoView;
	}

	@Override
	protected void bindData(TitleModel data) {
		titleInfoView.renderJuItemInfo(data);
	}

	/**
	 * Adds nothing to the base class's teardown.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
