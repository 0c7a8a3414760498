/*
 * Brand list built on PullToRefreshListFragment. onActivityCreated restyles the list, attaches
 * ItemBrandAdapter, and either reuses held data or fetches a page through ItemBrandTask. A
 * pull-down resets to page 0 before fetching, while a pull-up fetches mCurrentPage as it stands;
 * both pass this fragment so the task can reach its fields.
 */
package com.taobao.ju.android.ui.main;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import api.mtop.juwliserver.brand.get.Response$BrandModel;

import com.handmark.pulltorefresh.extras.listfragment.PullToRefreshListFragment;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase$Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase$OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.taobao.ju.android.R;
import com.taobao.ju.android.ui.tips.OnNoDatasListener;
import com.taobao.ju.android.utils.DimenUtil;

import java.util.ArrayList;

public class ItemBrandFragment extends PullToRefreshListFragment implements PullToRefreshBase$OnRefreshListener2<ListView> {
	static int sPageSize = 20;
	
	PullToRefreshListView mPullRefreshListView;
	ItemBrandAdapter mAdapter;
	private ArrayList<Response$BrandModel> mData = null; 

	private AdapterView.OnItemClickListener mOnItemClickListener = new ItemBrandClickListener(this);
	
	public static ItemBrandFragment newInstance() {
	    ItemBrandFragment fragment = new ItemBrandFragment();
		return fragment;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Taken from the base class, so this must run after super.onActivityCreated.
		mPullRefreshListView = getPullToRefreshListView();
		mPullRefreshListView.setOnRefreshListener(this);
		mPullRefreshListView.setMode(PullToRefreshBase$Mode.BOTH);
		mPullRefreshListView.setOnItemClickListener(mOnItemClickListener);
		
		((ViewGroup) ((ListView) mPullRefreshListView.i()).getParent().getParent()).setBackgroundColor(getActivity().getResources().getColor(R.color.transparent));
		((ListView) mPullRefreshListView.i()).setDivider(getActivity().getResources().getDrawable(R.color.transparent));
		((ListView) mPullRefreshListView.i()).setSelector(R.drawable.selector_jubaopen_item);
		((ListView) mPullRefreshListView.i()).setCacheColorHint(getActivity().getResources().getColor(R.color.transparent));
		((ListView) mPullRefreshListView.i()).setDividerHeight(0);
		// Keeps the existing left, right and bottom padding and adds DimenUtil.dip2px of 5.0 to
		// the top.
		int left = ((ListView) mPullRefreshListView.i()).getPaddingLeft();
		int top = ((ListView) mPullRefreshListView.i()).getPaddingTop() + DimenUtil.dip2px(getActivity(), 5.0F);
		int right = ((ListView) mPullRefreshListView.i()).getPaddingRight();
		int bottom = ((ListView) mPullRefreshListView.i()).getPaddingBottom();
        ((ListView) mPullRefreshListView.i()).setPadding(left, top , right, bottom);
		mAdapter = new ItemBrandAdapter(this, getActivity());
		mPullRefreshListView.setAdapter(mAdapter);
		
		// Held data is copied into the adapter and shown at once; otherwise page mCurrentPage is
		// requested.
		if (mData != null && mData.size() > 0) {
			mAdapter.getData().addAll(mData);
			this.setListShown(true);
		} else {
			asyncGetAddItems(mCurrentPage, true);
		}
	}
	

	/**
	 * Reset to 0 on pull-down; ItemBrandTask receives this fragment and the page index.
	 */
	int mCurrentPage = 0;
	private void asyncGetAddItems(int pageIndex, boolean isPullDown) {
		new ItemBrandTask(this, pageIndex, isPullDown).fire(getActivity());
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Resets first so a refresh always starts from page 0.
		mCurrentPage = 0;
		asyncGetAddItems(mCurrentPage, true);
	}
	
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		asyncGetAddItems(mCurrentPage, false);
	}
	
	
	/**
	 * Public so code outside this class can read the listener once it is set.
	 */
	public OnNoDatasListener mOnNoDatasListener;
	public void setOnNoDatasListener(OnNoDatasListener listener) {
		this.mOnNoDatasListener = listener;
	}
}
