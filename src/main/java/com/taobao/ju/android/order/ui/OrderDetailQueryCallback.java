/*
 * Receives the result of the order detail query started by OrderDetailFragment.loadOrRefreshData
 * and turns it into one of the fragment's screens. Success fills the list from the first main
 * order, an empty result shows the no-data state, and a failure shows the traffic-limit or
 * no-network state; all other callbacks do nothing.
 */
package com.taobao.ju.android.order.ui;

import com.taobao.order.cell.MainOrderCell;
import com.taobao.order.component.biz.PageComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.service.OrderOperateCallback;
import com.taobao.order.template.BasicInfo;

import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

class OrderDetailQueryCallback implements OrderOperateCallback {
	final OrderDetailFragment fragment;

	OrderDetailQueryCallback(OrderDetailFragment fragment) {
		this.fragment = fragment;

	}

	@Override
	public void onNative(BasicInfo trigger, StorageComponent sc, Map<String, Object> map) {
	}

	@Override
	public void onToast(BasicInfo trigger, StorageComponent sc, String message) {
	}

	@Override
	public void onAlert(BasicInfo trigger, StorageComponent sc, String title, String message) {
	}

	@Override
	public void onMtopSuccess(BasicInfo source, MtopResponse response, List<MainOrderCell> mainList, PageComponent pageComponent) {
		// Only the first main order is used; a null adapter or an empty list falls through to the
		// no-data state.
		if (this.fragment.mListAdapter != null && mainList != null && mainList.size() > 0) {
			this.fragment.mMainOrderCell = mainList.get(0);
			List cellList = this.fragment.mMainOrderCell.getOrderCells();

			// The old rows are cleared before the new cells are added, so a refresh replaces the
			// list instead of appending to it; with no cells the list stays empty under the
			// no-data state.
			this.fragment.mListAdapter.clearData();
			if (cellList != null && cellList.size() > 0) {
				this.fragment.processOrderInfo(cellList);
			} else {
				this.fragment.showNoData();
			}
		} else {
			this.fragment.showNoData();
		}

	}

	@Override
	public void onNativeUrl(BasicInfo trigger, StorageComponent sc, Map<String, String> params) {
	}

	@Override
	public void onMtopStart() {
	}

	@Override
	public void onMtopError(BasicInfo source, MtopResponse res) {
		// An API-locked response shows the traffic-limit state; any other error, or a null
		// response, shows the no-network state.
		if (res != null && res.isApiLockedResult()) {
			this.fragment.showTrafficLimit();
		} else {
			this.fragment.showNoNetwork();
		}

	}

	@Override
	public void onMtopSystemError(BasicInfo source, MtopResponse res) {
		// System errors are shown the same way as ordinary errors.
		if (res != null && res.isApiLockedResult()) {
			this.fragment.showTrafficLimit();
		} else {
			this.fragment.showNoNetwork();
		}

	}

	@Override
	public void onMtopEnd() {
	}

	@Override
	public void onH5(BasicInfo trigger, String url, boolean isNeedAuth) {
	}

}
