/*
 * Shows a pull-to-refresh list of JuItemSummary entries under a custom action bar. onCreateView
 * builds the list in code and inserts it into the container layout. onActivityCreated, which runs
 * afterwards, wires the refresh listener, item clicks and JuTouAdapter, then starts the first
 * load. Every load goes through JuTouItemsTask, which receives this fragment, the current page,
 * the page size and whether to clear existing data.
 */
package com.taobao.ju.android.ui.jubaopen;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.akita.util.Log;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase$Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase$OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.taobao.ju.android.R;
import com.taobao.ju.android.ui.common.ActionBarMode;
import com.taobao.ju.android.common.actionbar.JuActionBar;
import com.taobao.ju.android.ui.common.JuFragment;
import com.taobao.jusdk.model.JuItemSummary;

import java.util.ArrayList;

public class JuTouFragment extends JuFragment implements PullToRefreshBase$OnRefreshListener2<ListView> {

	PullToRefreshListView mPullRefreshListView;
	JuTouAdapter mAdapter;
	ArrayList<JuItemSummary> mData;
	/**
	 * Page index handed to every load; nothing in this class changes it, so both pull directions
	 * request whatever value it holds.
	 */
	int mCurrentPage = 0;
	
	private AdapterView.OnItemClickListener mOnItemClickListener = new JuTouItemClickListener(this);
	
	/**
	 * Items requested per load, shared by all instances because it is static.
	 */
	private static int sPageSize = 20;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	public JuTouFragment() {
		Log.v("fragment", "fragment");
	}
	
	@SuppressLint({ "InflateParams" })
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		
		// Inflated without a parent, so the root's own XML layout params are not applied; the list
		// is then inserted at index 0, ahead of any children the layout already has.
		LinearLayout root = (LinearLayout) inflater.inflate(R.layout.frag_container, null);
		mPullRefreshListView = new PullToRefreshListView(getActivity());
		LinearLayout.LayoutParams layoutParams_list = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		root.addView(mPullRefreshListView, 0, layoutParams_list);
		return root;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		mPullRefreshListView.setOnRefreshListener(this);
		// BOTH enables pulling down and pulling up, which route to the two OnRefreshListener2
		// callbacks below.
		mPullRefreshListView.setMode(PullToRefreshBase$Mode.BOTH);
		mPullRefreshListView.setOnItemClickListener(mOnItemClickListener);
		mAdapter = new JuTouAdapter(getActivity());
		mPullRefreshListView.setAdapter(mAdapter);
		// The first load asks for cleared data, the same as a pull-down.
		asyncGetAddItems(mCurrentPage, sPageSize, true);
	}
	
	@Override
	protected void onJuActionBarUpdate(JuActionBar actionBar) {
		actionBar.setMode(ActionBarMode.MODE_LEFT_TEXT_RIGHT);
		actionBar.setTitle("聚透");		
		actionBar.setOnLeftClickListener(new JuTouLeftClickListener(this));
	}
	
	private void asyncGetAddItems(int pageIndex, int pageSize, boolean isClearData) {
		new JuTouItemsTask(this, pageIndex, pageSize, isClearData).fire(getActivity());
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Passes true for isClearData; onPullUpToRefresh sends the same page and size with false.
		asyncGetAddItems(mCurrentPage, sPageSize, true);
	}
	
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		asyncGetAddItems(mCurrentPage, sPageSize, false);
	}

}
