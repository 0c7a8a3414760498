/*
 * Applies the results of an order-list request to the owning fragment's list state. When a request
 * ends, the refresh spinner stops and the loading flag is cleared. On success the converted cells
 * are appended, after old rows are cleared if this callback was built for a fresh load, and the
 * empty-state tip is toggled. On failure a traffic-limit or no-network view is shown.
 */
package com.taobao.ju.android.order.ui;

import com.taobao.order.component.detail.h;
import com.taobao.order.component.detail.p;
import com.taobao.order.service.OrderOperateCallback;
import com.taobao.order.template.a_2;

import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

class OrderListCallback implements OrderOperateCallback {

	final OrderListFragment fragment;

	/**
	 * When true, the adapter is emptied before new rows are added, so the result replaces the list
	 * instead of extending it.
	 */
	final boolean clearExisting;

	OrderListCallback(OrderListFragment fragment, boolean clearExisting) {
		this.fragment = fragment;
		this.clearExisting = clearExisting;
	}

	@Override
	public void onH5(a_2 template, String url, boolean showNativeLoading) {

	}

	@Override
	public void onNativeUrl(a_2 template, p close, Map<String, String> urlParam) {

	}

	@Override
	public void onToast(a_2 template, p component, String msg) {

	}

	@Override
	public void onAlert(a_2 template, p component, String message, String title) {

	}

	@Override
	public void onNative(a_2 template, p component, Map<String, Object> tele) {
	
	}

	@Override
	public void onMtopStart() {

	}

	@Override
	public void onMtopEnd() {
		fragment.mPullRefreshLayout.setRefreshing(false);
		fragment.mIsLoading = false;
	}

	@Override
	public void onMtopSuccess(a_2 template, MtopResponse mtopResponse, List<com.taobao.order.cell.a> list, h page) {
	
		
		List convert = fragment.getOrderListCell(list);
		if (clearExisting) { // 清空原有数据
			if (fragment.mListAdapter != null) {
				fragment.mListAdapter.clearData();
			}
		}

		// A non-empty page advances mPageNo so the next request asks for the following page. An
		// empty or null page marks the end of the list and shows the load-more footer instead.
		if (convert != null && convert.size() > 0) {
			fragment.mListAdapter.addData(convert);
			fragment.mListAdapter.notifyDataSetChanged();
			fragment.mPageNo++;
		} else { // 最后一条记录标志
			fragment.mIsLastItem = true;
			fragment.addLoadMoreFooter(1);
		}

		// This checks the adapter's total count, not this page, so an empty later page leaves
		// earlier rows visible.
		if (fragment.mListAdapter != null && fragment.mListAdapter.getCount() > 0) {
			fragment.dismissNoDataTip();

		} else {

			fragment.showNoData();
		}
	}

	@Override
	public void onMtopError(a_2 template, MtopResponse mtopResponse) {
		if(mtopResponse!=null && mtopResponse.isApiLockedResult()){
			fragment.showTrafficLimit();
		}else{
			fragment.showNoNetwork();
		}
	}

	@Override
	public void onMtopSystemError(a_2 template, MtopResponse mtopResponse) {
		if(mtopResponse!=null && mtopResponse.isApiLockedResult()){
			fragment.showTrafficLimit();
		}else{
			fragment.showNoNetwork();
		}
	}

}
