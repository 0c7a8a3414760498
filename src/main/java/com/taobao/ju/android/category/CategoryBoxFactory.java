/*
 * Supplies the view holder for block entries in a category grid. getViewHolder forwards to the
 * public newBoxViewHolder, which wraps the given item view in a BoxViewHolder, so a subclass can
 * change the holder by overriding that single method.
 */
package com.taobao.ju.android.category;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.category.model.BlockModel;
import com.taobao.ju.android.category.viewholder.BoxViewHolder;
import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.common.widget.recycler.ViewType;

/**
 * Creates BoxViewHolder items for BlockModel data. The span count and spacings go to
 * ViewType.
 */
class CategoryBoxFactory extends ViewType<BoxViewHolder, BlockModel> {

	final CategoryListAdaper adapter;

	CategoryBoxFactory(CategoryListAdaper adapter, int spanCount, int horizontalSpacing, int verticalSpacing) {
		super(spanCount, horizontalSpacing, verticalSpacing);
		this.adapter = adapter;
	}

	@Override
	public BaseViewHolder getViewHolder(Context context, ViewGroup parent, View itemView) {
		return newBoxViewHolder(context, parent, itemView);
	}

	/**
	 * The parent is ignored here; the holder gets only the context and the inflated item view.
	 */
	public BoxViewHolder newBoxViewHolder(Context context, ViewGroup parent, View view) {
		return new BoxViewHolder(context,view);
	}
}
