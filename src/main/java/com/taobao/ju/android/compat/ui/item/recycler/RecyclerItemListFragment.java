/*
 * Runs a pull-to-refresh list page on a two-column grid, with a header block whose lifecycle
 * events are passed on to the header view holder. onCreateView looks up the refresh layout and
 * list first, then wires the refresh listener, then sets the layout manager. The header item is
 * built from the fragment arguments in getParam and added in onActivityCreated. A pull, or a
 * retry, goes through loadData(true), which resets paging and invalidates the header blocks before
 * fetching items. The mIsLoading flag prevents overlapping loads.
 */
package com.taobao.ju.android.compat.ui.item.recycler;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.taobao.ju.android.sdk.utils.AndroidUtil;
import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.app.JuApp;
import com.taobao.ju.android.compat.ui.item.recycler.base.BaseRecyclerView;
import com.taobao.ju.android.compat.ui.item.recycler.holder.BlockHeaderViewHolder;
import com.taobao.ju.android.compat.ui.item.recycler.model.HeaderItem;
import com.taobao.ju.android.common.jui.pulltorefresh.PullRefreshLayout;
import com.taobao.jusdk.base.exception.GenericException;

import java.lang.reflect.Field;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 列表页基础Fragment
 */
public class RecyclerItemListFragment extends BaseRecyclerItemListFragment {

	/**
	 * Set in initViews. bindActions, initData, loadData and onUITaskEnd_ dereference it without a
	 * null check.
	 */
	protected PullRefreshLayout mRefreshLayout;
	/**
	 * Read from the arguments in getParam and applied in initData.
	 */
	protected boolean mDisablePullRefresh = false;

	public static final String BUNDLE_KEY_DISABLE_PULL_REFRESH = "disablepull";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// initViews must run before bindActions and initData, because both use the views it looks
		// up.
		View v = inflater.inflate(R.layout.jhs_frag_recycler_today, container, false);
		initViews(v);
		bindActions();
		initData();
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		addBlocks();
	}

	@Override
	public void onResume() {
		super.onResume();

        // The header holder takes part in the page lifecycle, so resume and stop are forwarded to
        // it when it is a BlockHeaderViewHolder.
        RecyclerView.ViewHolder temp = mListView.getHeaderViewHolder();

        if(temp != null && temp instanceof BlockHeaderViewHolder){
            BlockHeaderViewHolder holder = (BlockHeaderViewHolder) temp;

            holder.onResume();
        }
	}

	@Override
	public void onStop() {
		super.onStop();

        RecyclerView.ViewHolder temp = mListView.getHeaderViewHolder();

        if(temp != null && temp instanceof BlockHeaderViewHolder){
            BlockHeaderViewHolder holder = (BlockHeaderViewHolder) temp;

            holder.onStop();
        }
	}

	@Override
	public void onDestroy() {
		// Detaches the refresh listener, the item decoration and the layout manager before the
		// base teardown.
		if (mRefreshLayout != null) {
			mRefreshLayout.setOnRefreshListener(null);
		}
		if(mListView != null){
			mListView.removeItemDecoration(mItemDecoration);
			mListView.setLayoutManager(null);
		}
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// Reflection reads the list-view data-set observer field from mListView. If the read
		// throws, or the value is null, both header and footer are removed unconditionally.
		// Otherwise each is removed only when its count is above zero.
		if(mListView != null){
			boolean versionHigher = false;

			try {

				Field field = null;

				field = AbsListView.class.getDeclaredField("mDataSetObserver");
				field.setAccessible(true);
				versionHigher = field.get(mListView) != null;

			} catch (Exception ex) {
				// ignore
			}

			if (!versionHigher) {
				mListView.removeHeaderView();
				mListView.removeFooterView();
			} else {
				if (mListView != null && mListView.getHeaderViewsCount() > 0) {
					mListView.removeHeaderView();
				}
				if (mListView != null && mListView.getFooterViewsCount() > 0) {
					mListView.removeFooterView();
				}
			}
		}
	}

	RecyclerView.ItemDecoration mItemDecoration;

	@Override
	protected void initViews(View v) {
		super.initViews(v);

		mRefreshLayout = (PullRefreshLayout) v.findViewById(R.id.jhs_pulltorefresh_lv);
		mListView = (BaseRecyclerView) v.findViewById(R.id.jhs_listview);
		// Kept in a field so that onDestroy can remove the same instance.
		mItemDecoration = new RecyclerItemDecoration(this);
		mListView.addItemDecoration(mItemDecoration);
	}

	@Override
	protected void initData() {
		super.initData();
		// The grid has two spans, which is the defaultSpan that RecyclerItemType span factors are
		// multiplied by.
		mListView.setLayoutManager(new RecyclerGridLayoutManager(getActivity(), mAdapter, 2));

		if (mDisablePullRefresh) {
			mRefreshLayout.disablePull(true);
		}
	}

	@Override
	protected void bindActions() {
		super.bindActions();
		mRefreshLayout.setOnRefreshListener(new RefreshListener());
	}

	private void addBlocks() {
		// mHeaderItem is only built when arguments exist, so without them null is passed here.
		mListView.addHeaderView(mHeaderItem);
	}
	private HeaderItem mHeaderItem;

	@Override
	public void onRetry() {
		loadData(true);
	}

	public boolean refreshData() {
		return loadData(true);
	}

	/**
	 * Returns false without fetching when a load is in progress or the network is down. With no
	 * network, the no-network view appears only when there is no adapter yet or this is a clearing
	 * load, and the refresh spinner is stopped either way. A clearing load goes back to page 1,
	 * resets the last-item and no-more-data state, and invalidates the header blocks before
	 * getItemList runs.
	 */
	@Override
	public boolean loadData(boolean clearCacheData) {
		if(mIsLoading){
			return false;
		}
		mIsClearData = clearCacheData;
		if (!AndroidUtil.networkStatusOK(JuApp.getApp().getApplicationContext())) {
			if (mAdapter == null || mIsClearData) {
				showNoNetwork();
			}
			mRefreshLayout.setRefreshing(false);
			return false;
		}
		mIsLoading = true;

		if (mAdapter == null||mAdapter.isEmpty()) {
			showLoading();
		}

		if (mIsClearData) {
			// 下拉刷新
			if (mBusinessManager != null)
				mBusinessManager.setPageNo(1);
			setIsLastItem(false);
			mNoMoreDataTipShowed = false;

			invalidateBlocks();
		}

		getItemList();

		return true;

	}

	/**
	 * Asks the header holder, when it is a BlockHeaderViewHolder, to reload its blocks against
	 * this fragment.
	 */
	public void invalidateBlocks(){
		if(mListView != null){
			RecyclerView.ViewHolder holder = mListView.getHeaderViewHolder();
			if (holder instanceof BlockHeaderViewHolder) {
				BlockHeaderViewHolder tempHolder = (BlockHeaderViewHolder) holder;
				tempHolder.invalidateBlocks(this);
			}
		}
	}

    @Override
    public void getParam() {
        super.getParam();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Block flags and title come from the "extra_block_flags" and "extra_block_title"
            // arguments. Category changes in the header call back into this fragment.
            mHeaderItem = new HeaderItem();
            mHeaderItem.blockFlags = bundle.getInt("extra_block_flags");
            mHeaderItem.title = bundle.getString("extra_block_title");
            mHeaderItem.setOnCategoryChangeListener(new CategoryChangeListener(this));
			mDisablePullRefresh = bundle.getBoolean(BUNDLE_KEY_DISABLE_PULL_REFRESH, mDisablePullRefresh);
        }
    }

	@Override
	protected void onSuccess_(int reqType, MtopResponse response, BaseOutDo baseOutDo, Object object) throws GenericException {
		super.onSuccess_(reqType, response, baseOutDo, object);
        // After the base class handles the response, the header row is rebound so it reflects the
        // new data.
        if(mAdapter != null){
            //更新header区域
            mListView.notifyHeaderItemChanged();
        }
	}

	@Override
	public void onUITaskEnd_(int UITaskId, Object uiTaskArgs) throws GenericException {
		super.onUITaskEnd_(UITaskId, uiTaskArgs);
		// Every finished UI task ends the pull-to-refresh spinner.
		mRefreshLayout.setRefreshing(false);
	}

	// //////////////////////////////////////////////////
	// ///////////////// Inner Class ////////////////////

	class RefreshListener implements PullRefreshLayout.OnRefreshListener {
		@Override
		public void onRefresh() {
			refreshData();
		}
	}

	/**
	 * Attaches the given bundle as arguments, where getParam later reads the header and
	 * pull-refresh settings.
	 */
	public static RecyclerItemListFragment createNewInstance(Bundle data) {
		RecyclerItemListFragment fragment = new RecyclerItemListFragment();
		fragment.setArguments(data);
		return fragment;
	}
}
