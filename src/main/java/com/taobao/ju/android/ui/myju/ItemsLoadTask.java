/*
 * Background task that loads and shows the items of a RecordedItemListFragment. onUIBefore decides
 * between hiding the no-data tip and showing a loader. onDoAsync gathers item IDs for the
 * fragment's list mode and fetches their summaries in one synchronous batch call, and onUIAfter
 * passes them to showItems. onUITaskEnd stops the pull-to-refresh spinner. A refresh builds a new
 * adapter, while a normal load adds to the existing one.
 */
package com.taobao.ju.android.ui.myju;

import com.taobao.ju.android.common.JuAppState;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.model.MixType;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.ext.AsyncTaskExt;
import com.taobao.ju.android.sdk.util.DeviceUtil;
import com.taobao.ju.android.sdk.util.LogUtil;
import com.taobao.ju.android.sdk.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

class ItemsLoadTask extends AsyncTaskExt {
	final RecordedItemListFragment fragment;
	final boolean isRefresh;

	ItemsLoadTask(RecordedItemListFragment fragment, boolean isRefresh) {
		this.fragment = fragment;
		this.isRefresh = isRefresh;
	}

	@Override
	protected Object onDoAsync() throws GenericException {
		return loadItems();
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onUIAfter(Object result) throws GenericException {
		showItems((ArrayList<JuItemSummary>) result);
	}

	@Override
	protected void onUIBefore() throws GenericException {
		// A normal load with items already on screen keeps them visible instead of showing the
		// loading view.
		if (!isRefresh && null != fragment.mAdapter
				&& fragment.mAdapter.getItemCount() > 0) {
			fragment.dismissNoDataTip();
		} else {
			fragment.showLoading();
		}
	}

	/**
	 * 获取商品数据。
	 * 
	 * @throws GenericException
	 */
	protected ArrayList<JuItemSummary> loadItems() throws GenericException {

		ArrayList<String> mItemIds;
		if (fragment.listMode == RecordedItemListFragment.ListMode.MODE_HISTORY) {
			// 浏览历史
			mItemIds = JuAppState.getInstance().getHistoryItemIds(
					fragment.mKeys);
		} else if (fragment.listMode == RecordedItemListFragment.ListMode.MODE_WISHLIST) {
			// 心愿单
			mItemIds = JuAppState.getInstance().getWishListItemIds();
		} else {
			// Modes other than history and wishlist give no IDs, so the task returns an empty list
			// without a request.
			mItemIds = new ArrayList<String>();
		}
		// Only history mode gets its own batch type; the wishlist and any other mode share the
		// second.
		final String mBatchType = fragment.listMode == RecordedItemListFragment.ListMode.MODE_HISTORY ? "7101"
				: "7002";
		ArrayList<JuItemSummary> juItems = new ArrayList<JuItemSummary>();

		if (mItemIds != null && mItemIds.size() > 0) {
			// 批量获取商品信息
			List<MixType> data;
			data = fragment.getOptionItemBusiness().getOptionItemsSync(
					mBatchType, mItemIds);
			juItems = new ArrayList<JuItemSummary>();

			// Null data is treated as empty, and entries of other MixType kinds are dropped.
			if (data != null) {
				for (MixType type : data) {
					if (type instanceof JuItemSummary) {
						juItems.add((JuItemSummary) type);
					}
				}
			}
		}
		return juItems;

	}

	protected void showItems(ArrayList<JuItemSummary> juItems)
			throws GenericException {

		// The toast fires only if the old adapter still held items; a detached fragment stops here
		// before a new adapter is built.
		if (isRefresh) {
			if (null != fragment.mAdapter
					&& fragment.mAdapter.getItemCount() > 0) {
				ToastUtil.showShortToast(fragment.getActivity(), "刷新完成了哦");
			}
			if (null == fragment.getActivity()) {
				return;
			}
			fragment.mAdapter = new RecordedItemListAdapter(fragment
					.getActivity(), fragment.mItemLongClickListener);
			fragment.mRecyclerView.setAdapter(fragment.mAdapter);
		}
		if (juItems != null && juItems.size() > 0) {
			fragment.mAdapter.addData(juItems);
			fragment.mAdapter.notifyDataSetChanged();
			// Only a refresh resets mData, to a copy of the fetched items.
			if (isRefresh) {
				fragment.mData = new ArrayList<JuItemSummary>();
				fragment.mData.addAll(juItems);
			}
			return;
		}
		// With an empty result, show the empty-state view when the network is up, otherwise the
		// no-network view.
		if (DeviceUtil.networkStatusOK(fragment.getActivity())) {
			fragment.showNoData();
		} else {
			fragment.showNoNetwork();
		}
	}

	@Override
	protected void onHandleGenericException(GenericException e) {
		super.onHandleGenericException(e);
		// After the base handling, a failure while offline switches to the no-network view.
		if (!DeviceUtil.networkStatusOK(fragment.getJuActivity())) {
			fragment.showNoNetwork();
		}
	}

	@Override
	protected void onUITaskEnd() {
		// Any exception from these view calls is logged rather than propagated.
		try {
			if (null != fragment.mAdapter
					&& fragment.mAdapter.getItemCount() > 0) {
				fragment.dismissNoDataTip();
			}
			fragment.mPullRefreshLayout.setRefreshing(false);
		} catch (Exception e) {
			LogUtil.e("RecordedItemListFragment", e);
		}
	}
}
