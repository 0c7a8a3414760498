/*
 * Holds one shared ViewType that inflates jhs_category_recycler_item_unknow.
 */
package com.taobao.ju.android.category.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.category.R;
import com.taobao.ju.android.common.widget.recycler.ViewType;

/**
 * 未知类型条目的 ViewType
 */
public class UnknowViewType {

	public static ViewType type = new ViewType<UnknowViewHolder, Object>(100, 2, R.layout.jhs_category_recycler_item_unknow) {
		@Override
		public UnknowViewHolder getViewHolder(Context context, ViewGroup parent, View view) {
			// A new UnknowViewHolder wraps each view passed in.
			return new UnknowViewHolder(context, view);
		}
	};

}
