/*
 * Deletes the list entry at the captured position from the adapter data and the fragment's key
 * list, removes the matching history record by its key, redraws the list, shows the empty view if
 * nothing is left, and closes the dialog.
 */
package com.taobao.ju.android.ui.myju;

import android.view.View;
import android.view.View.OnClickListener;

import com.taobao.ju.android.common.JuAppState;

class DeleteItemClickListener implements OnClickListener {
	final RecordedItemListFragment.ItemLongClickListener holder;
	final int position;

	DeleteItemClickListener(RecordedItemListFragment.ItemLongClickListener holder, int position) {
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		// Both lists are removed by the same index, so they must be kept in the same order.
		holder.fragment.mAdapter.getData().remove(position);
		JuAppState.getInstance().deleteHistoryByKey(
				holder.fragment.mKeys.remove(position));
		holder.fragment.mAdapter.notifyDataSetChanged();
		if (holder.fragment.mAdapter.getItemCount() == 0) {
			holder.fragment.showNoData();
		}
		holder.fragment.myDialog.dismiss();
	}
}
