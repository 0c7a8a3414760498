/*
 * Shows a date-and-weekday tip row in the result list. findView looks up the views, and bindData
 * copies the item's spuDate and spuWeek into the two text views, so findView must run first.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;

public class NewTipsItem extends BaseItemAdapter<SearchItemDO> {

	public RelativeLayout newTipsParent;

	public TextView newTipsDate;

	public TextView newTipsWeek;

	protected NewTipsItem(Context context) {
		super(context);
	}

	@Override
	public void findView(View view) {
		newTipsParent = (RelativeLayout) view
				.findViewById(R.id.tm_search_new_tips_parent);
		newTipsDate = (TextView) view
				.findViewById(R.id.tm_search_new_tips_date);
		newTipsWeek = (TextView) view
				.findViewById(R.id.tm_search_new_tips_week);
	}

	@Override
	public int getLayoutId() {
		return R.layout.tm_search_new_tips;
	}

	@Override
	public void bindData(SearchItemDO model, int pos) {
		newTipsDate.setText(model.spuDate);
		newTipsWeek.setText(model.spuWeek);
	}

}
