/*
 * A fragment that shows items in a recycler view inside a pull-to-refresh layout, with a header
 * item built from the fragment arguments. onCreateView inflates the layout and runs initViews,
 * bindActions and initData in that order, and the header is added in onActivityCreated. Loads go
 * through loadData, which refuses overlapping or offline requests and resets paging on a full
 * reload. A finished UI task stops the refresh animation.
 */
package com.taobao.ju.android.ui.item.recycler;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.taobao.ju.android.JuApp;
import com.taobao.ju.android.R;
import com.taobao.ju.android.common.widget.pulltorefresh.PullRefreshLayout;
import com.taobao.ju.android.sdk.utils.AndroidUtil;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.ui.item.recycler.base.BaseRecyclerView;
import com.taobao.ju.android.ui.item.recycler.model.HeaderItem;
import com.taobao.ju.android.ui.item.recycler.viewholder.HeaderViewHolder;

import java.lang.reflect.Field;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class RecyclerItemListFragment extends BaseRecyclerItemListFragment {

    /**
     * This is created in getParam only when arguments exist, and addBlocks adds it as the list
     * header.
     */
    private HeaderItem mHeaderItem;

    /**
     * Argument key read in getParam. When it is true, initData disables pulling on the refresh
     * layout.
     */
    public static final String BUNDLE_KEY_DISABLE_PULL_REFRESH = "disablepull";

    protected PullRefreshLayout mRefreshLayout;

    protected boolean mDisablePullRefresh = false;
    
    RecyclerView.ItemDecoration mItemDecoration;
    

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.jhs_frag_recycler_today, container, false);

        // The order matters: bindActions and initData use mRefreshLayout and mListView, which
        // initViews looks up first.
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
        // Lifecycle calls are forwarded only when the list's header holder is a HeaderViewHolder;
        // otherwise nothing happens.
        RecyclerView.ViewHolder vh = mListView.getHeaderViewHolder();
        if (vh instanceof HeaderViewHolder) {
            ((HeaderViewHolder) vh).onResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        RecyclerView.ViewHolder vh = mListView.getHeaderViewHolder();
        if (vh instanceof HeaderViewHolder) {
            ((HeaderViewHolder) vh).onStop();
        }

    }

    @Override
    public void onDestroy() {
        // This detaches the RefreshListener that bindActions created with this fragment.
        mRefreshLayout.setOnRefreshListener(null);
        mListView.removeItemDecoration(mItemDecoration);
        super.onDestroy();

    }

        @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (mListView != null) {
            boolean isObserver = false;
            try {
                // Reads the private mDataSetObserver field of AbsListView by reflection against
                // the list. Any exception leaves isObserver false, and then header and footer are
                // removed without checking their counts.
                Field field = AbsListView.class.getDeclaredField("mDataSetObserver");
                field.setAccessible(true);
                isObserver = field.get(mListView) != null;
            } catch (Exception e) {

            }

            if (!isObserver) {
                mListView.removeHeaderView();
                mListView.removeFooterView();
            } else {
                // With an observer present, the header and footer are each removed only when the
                // list reports at least one of that kind.
                if (mListView != null && mListView.getHeaderViewsCount() > 0) {
                    mListView.removeHeaderView();
                }

                if (mListView != null && mListView.getFooterViewsCount() > 0) {
                    mListView.removeFooterView();
                }
            }
        }
    }

    @Override
    protected void initViews(View v) {
        super.initViews(v);
        mRefreshLayout = (PullRefreshLayout) v.findViewById(R.id.jhs_pulltorefresh_lv);
        mListView = (BaseRecyclerView) v.findViewById(R.id.jhs_listview);
    }

    @Override
    protected void initData() {
        super.initData();
        mListView.setLayoutManager(new RecyclerLayoutManager(getActivity(), mAdapter, 2));
        // The flag is applied only here, so changing it after initData has no effect on the
        // layout.
        if (mDisablePullRefresh) {
            mRefreshLayout.disablePull(true);
        }
    }

    @Override
    protected void bindActions() {
        super.bindActions();

        mRefreshLayout.setOnRefreshListener(new RefreshListener(this));
    }

    /**
     * 代添加块，onActivityCreated()才能调用，
     */
    private void addBlocks() {
            mListView.addHeaderView(mHeaderItem);
    }

    @Override
    public void onRetry() {
        // A retry always reloads from the first page.
        loadData(true);
    }

    /**
     * 刷新
     * 供外使用，如activity
     */
    public boolean refreshData() {
        return loadData(true);
    }

    public void autoRefresh() {
        backTop();
        mRefreshLayout.autoRefresh();
    }

    @Override
    public boolean loadData(boolean clearData) {
        // While mIsLoading is set, the call returns false and does nothing, so repeated pulls or
        // retries do not start parallel loads.
        if (mIsLoading) {
            return false;
        }

        // This is recorded before the network check, so it reflects the latest request even when
        // that request is rejected offline.
        mIsClearData = clearData;
        if (!AndroidUtil.networkStatusOK(JuApp.getApp().getApplicationContext())) {
            // Offline, the no-network view appears only when there is no adapter yet or a full
            // reload was asked. The refresh spinner stops and false is returned either way.
            if (mAdapter == null || clearData) {
                showNoNetwork();
            }
            mRefreshLayout.setRefreshing(false);
            return false;
        }
        mIsLoading = true;

        // The loading view is shown only when there is no adapter or it is empty, so loading a
        // further page keeps the current list visible.
        if (mAdapter == null || mAdapter.isEmpty()) {
            showLoading();
        }

        // A full reload resets paging to page 1 and clears the last-item and no-more-data flags.
        // It also asks the header blocks to reload before the item request is sent.
        if (clearData) {
            mBusinessManager.setCurrPage(1);
            setIsLastItem(false);
            mNoMoreDataTipShowed = false;
            invalidateBlocks();
        }
        getItemList();
        return true;
    }

    public void invalidateBlocks() {
        RecyclerView.ViewHolder vh = mListView.getHeaderViewHolder();
        if (vh instanceof HeaderViewHolder) {
           ((HeaderViewHolder)vh).invalidateBlocks(this);
        }
    }

    @Override
    public void getParam() {
        super.getParam();

        // Without arguments no header item is created, and the pull-refresh flag keeps its default
        // of false.
        Bundle args = getArguments();

        if (args != null) {
            mHeaderItem = new HeaderItem();
            mHeaderItem.blockFlags = args.getInt("extra_block_flags");
            mHeaderItem.title = args.getString("extra_block_title");
            mHeaderItem.setOnCategoryChangeListener(new CategoryChangeListener(this));
            // The default is the field's current value, so a missing key leaves pull refresh
            // enabled.
            mDisablePullRefresh = args.getBoolean(BUNDLE_KEY_DISABLE_PULL_REFRESH, mDisablePullRefresh);

        }
    }

    @Override
    protected void onSuccess_(int requestCode, MtopResponse response, BaseOutDo baseOutDo, Object tag) throws GenericException {
        super.onSuccess_(requestCode, response, baseOutDo, tag);
        // 通知更新顶部
        if (mAdapter != null) {
            mListView.notifyHeaderItemChanged();
        }
    }

    @Override
    public void onUITaskEnd_(int requestCode, Object returnValue) throws GenericException {
        super.onUITaskEnd_(requestCode, returnValue);
        // 下拉刷新取消刷新时的动画
        mRefreshLayout.setRefreshing(false);
    }

    /**
     * Attaches the given arguments, which getParam reads for the header block flags, the title and
     * the pull-refresh flag.
     */
    public static RecyclerItemListFragment createNewInstance(Bundle args){
        RecyclerItemListFragment f = new RecyclerItemListFragment();
        f.setArguments(args);
        return f;
    }
}
