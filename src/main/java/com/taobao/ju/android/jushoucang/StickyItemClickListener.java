/*
 * Opens the item detail page when a row in the sticky-header list is clicked. It finds the clicked
 * item, logs a tracking point, then passes the item's ids and its tracking parameters through a
 * Bundle. A null parent lets callers pass a position that indexes the adapter data directly.
 */
package com.taobao.ju.android.jushoucang;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.nav.NavRouter;
import com.taobao.ju.android.common.usertrack.UserTrackHelper;
import com.taobao.ju.android.ui.item.adapter.ItemAdapterFactory;

class StickyItemClickListener implements AdapterView.OnItemClickListener {

	final JuShouCangStickyListFragment fragment;
	
	 StickyItemClickListener(
			final JuShouCangStickyListFragment fragment) {
		this.fragment = fragment;

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// 两列大图的列表不在这里处理点击
		if (fragment.mAdapterType == ItemAdapterFactory.AdapterType.TWO_COLUMN_BIG && parent != null) {
			return;
		}
		JuItemSummary item = null;
		if (parent != null) {
			// The item is read before the position changes, because getItemAtPosition counts
			// header views.
			item = (JuItemSummary) parent.getItemAtPosition(position);
			// This turns the list position into a data index for tracking. For example, with one
			// header a click on row 3 is tracked as position 2.
			position -= fragment.mStickyListHeadersListView == null ? 0 :fragment.mStickyListHeadersListView.getHeaderViewsCount();
		} else {
			item = fragment.mAdapter.getData().get(position);
		}

		if (item == null) {
			return;
		}

		// 记录点击项
		fragment.addUTListItemClickPoint(view, item, position);
		// Each id is null when baseinfo or that field is missing.
		Bundle bundle = new Bundle();
		bundle.putString("ju_id",
				item.baseinfo != null && item.baseinfo.juId != null ? item.baseinfo.juId : null);
		bundle.putString("item_id",
				item.baseinfo != null && item.baseinfo.itemId != null ? item.baseinfo.itemId : null);
		bundle.putSerializable(ParamType.PARAM_TRACK_PARAMS.name,
						UserTrackHelper.updateNextAndGetSerializableDetailExposeParams(item.trackParams));
		bundle.putString(ParamType.PARAM_SELLER_ID.name, item.baseinfo != null&& item.baseinfo.sellerId != null ? item.baseinfo.sellerId: null);
		NavRouter.from(fragment.getActivity()).withExtras(bundle)
				.toUri("jhs://go/ju/item_detail");

	}

}
