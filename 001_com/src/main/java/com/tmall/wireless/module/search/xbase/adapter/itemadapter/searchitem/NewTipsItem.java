package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.ResourceIds;
import com.tmall.wireless.module.search.dataobject.ItemData;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;

/**
 * Divider cell that shows the item's spuDate and spuWeek.
 */
public class NewTipsItem extends BaseItemAdapter<ItemData> {

	public RelativeLayout newTipsParent;

	public TextView newTipsDate;

	public TextView newTipsWeek;

	protected NewTipsItem(Context context) {
		super(context);
	}

	@Override
	public void findView(View view) {
		newTipsParent = (RelativeLayout) view
				.findViewById(ResourceIds.ViewIds.tm_search_new_tips_parent);
		newTipsDate = (TextView) view
				.findViewById(ResourceIds.ViewIds.tm_search_new_tips_date);
		newTipsWeek = (TextView) view
				.findViewById(ResourceIds.ViewIds.tm_search_new_tips_week);
	}

	@Override
	public int getLayoutId() {
		return ResourceIds.LayoutIds.tm_search_new_tips;
	}

	@Override
	public void bindData(ItemData model, int pos) {
		// Both texts are set directly with no visibility check. A null value leaves the view
		// empty.
		newTipsDate.setText(model.spuDate);
		newTipsWeek.setText(model.spuWeek);
	}

}
