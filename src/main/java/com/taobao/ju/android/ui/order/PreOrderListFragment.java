/*
 * Shows pre-orders in a pull-to-refresh list that can be pulled from both ends. Pulling down,
 * refreshContent and a first display with no data in mData all reset mPageNo to 0 and fire
 * PreOrderListLoadTask as a refresh. Pulling up fires the task without a reset to load more. Item
 * clicks go to PreOrderItemClickListener. The same three-panel switching as the detail screen
 * covers loading, no data and no network, with RetryListClickListener on the no-network panel.
 */
package com.taobao.ju.android.ui.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase$Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase$OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.taobao.ju.android.R;
import com.taobao.ju.android.ui.common.PageStateSupport;
import com.taobao.jusdk.util.JuLog;
import com.taobao.jusdk.model.order.PreOrder;

import java.util.ArrayList;

public class PreOrderListFragment extends Fragment implements
		PullToRefreshBase$OnRefreshListener2<ListView>, PageStateSupport {
	private static final String TAG = "PreOrderListFragment";

	PreOrderListAdapter mAdapter;
	PullToRefreshListView mPullRefreshListView;
	/**
	 * Set to 0 before every refresh load; a load-more request leaves it unchanged.
	 */
	int mPageNo = 0;// 页码
	/**
	 * Starts null. If it already holds orders when onActivityCreated runs, they are shown without
	 * any request.
	 */
	ArrayList<PreOrder> mData = null;// 数据

	/** 列表项点击事件 */
	private AdapterView.OnItemClickListener onItemClickListener = new PreOrderItemClickListener(
			this);

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout is inflated without a parent, so layout_* attributes on its root are not
		// applied.
		View view = inflater.inflate(R.layout.frag_order_list, null);
		return view;
	}

	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		mPullRefreshListView = (PullToRefreshListView) getView()
				.findViewById(R.id.ptr_order_list);
		mPullRefreshListView.setOnRefreshListener(this);
		// BOTH enables pull-down, which calls onPullDownToRefresh, and pull-up, which calls
		// onPullUpToRefresh.
		mPullRefreshListView.setMode(PullToRefreshBase$Mode.BOTH);
		mPullRefreshListView.setOnItemClickListener(onItemClickListener);

		// Existing orders are copied into a new adapter instead of being reloaded; a null or empty
		// list triggers a refresh load instead.
		if (mData != null && mData.size() > 0) {
			mAdapter = new PreOrderListAdapter(this, getActivity());
			mAdapter.getData().addAll(mData);
			mPullRefreshListView.setAdapter(mAdapter);
		} else
			// 异步获取数据
			asyncGetAddItems(true);
	}

	/**
	 * 异步加载数据
	 */
	private void asyncGetAddItems(boolean isRefresh) {
		// A refresh restarts paging from page 0; load-more keeps the current page number.
		if (isRefresh)
			mPageNo = 0;
		new PreOrderListLoadTask(this, isRefresh).fire(getActivity());
	}

	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		asyncGetAddItems(true);
	}

	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		asyncGetAddItems(false);
	}

	/**
	 * Public entry for a full reload, the same as pulling down.
	 */
	public void refreshContent() {
		asyncGetAddItems(true);
	}

	/***********************
	 *********** 切换到载入模式 *****************
	 *******/
	public void setPageModeLoading() {
		// Shows only the loading panel. A missing view (getView() null) fails inside the try and
		// is only logged.
		try {
			(getView().findViewById(R.id.ll_page_loading))
					.setVisibility(View.VISIBLE);
			(getView().findViewById(R.id.ll_page_no_data)).setVisibility(8);
			(getView().findViewById(R.id.ll_page_no_network))
					.setVisibility(8);
		} catch (Exception e) {
			JuLog.error(TAG, e.toString(), e);
		}
	}

	/***********************
	 *********** 切换到内容模式 *****************
	 *******/
	public void setPageModeContent() {
		// Hides all three state panels so that only the list shows.
		try {
			(getView().findViewById(R.id.ll_page_loading)).setVisibility(8);
			(getView().findViewById(R.id.ll_page_no_data)).setVisibility(8);
			(getView().findViewById(R.id.ll_page_no_network))
					.setVisibility(8);
		} catch (Exception e) {
			JuLog.error(TAG, e.toString(), e);
		}
	}

	/***********************
	 *********** 切换到无数据模式 *****************
	 *******/
	public void setPageModeNoData() {
		// Only the no-data panel is visible; 0 is View.VISIBLE and 8 is View.GONE.
		try {
			(getView().findViewById(R.id.ll_page_loading)).setVisibility(8);
			(getView().findViewById(R.id.ll_page_no_data)).setVisibility(0);
			(getView().findViewById(R.id.ll_page_no_network))
					.setVisibility(8);
		} catch (Exception e) {
			JuLog.error(TAG, e.toString(), e);
		}
	}

	/***********************
	 *********** 切换到无网络模式 *****************
	 *******/
	public void setPageModeNoNetwork() {
		// Shows the no-network panel and makes it retry via RetryListClickListener; the listener
		// is replaced on every call.
		try {
			(getView().findViewById(R.id.ll_page_no_network))
					.setVisibility(0);
			(getView().findViewById(R.id.ll_page_no_network))
					.setOnClickListener(new RetryListClickListener(this));
			(getView().findViewById(R.id.ll_page_loading)).setVisibility(8);
			(getView().findViewById(R.id.ll_page_no_data)).setVisibility(8);
		} catch (Exception e) {
			JuLog.error(TAG, e.toString(), e);
		}
	}
}
