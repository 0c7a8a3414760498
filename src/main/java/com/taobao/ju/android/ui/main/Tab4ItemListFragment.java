/*
 * Shows a pull-to-refresh list that gets a banner header and its adapter together, in one step
 * that runs once. onActivityCreated wires the refresh and item-click listeners, styles the list
 * and creates the adapter without attaching it. It then runs loadPreCheck, which either shows the
 * no-data tip when the network check fails or hides it and fires Tab4LoadItemsTask. Pulling down
 * and tapping the tip (refresh) go through the same load path. addTodayBanners adds the header and
 * attaches the adapter, and the banner's auto-advance is stopped when the view is destroyed.
 */
package com.taobao.ju.android.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.akita.util.AndroidUtil;
import com.handmark.pulltorefresh.extras.listfragment.PullToRefreshListFragment;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.taobao.ju.android.R;
import com.taobao.ju.android.ui.banner.BannerFrame;
import com.taobao.ju.android.ui.banner.BannerListener;
import com.taobao.ju.android.ui.tips.NoDatasTip;
import com.taobao.ju.android.ui.tips.RefreshListener;
import com.taobao.ju.android.utils.ScanResultHandler;

public class Tab4ItemListFragment extends PullToRefreshListFragment implements OnRefreshListener2<ListView>, RefreshListener {

    /*
     * controls
     */
    PullToRefreshListView   mPullRefreshListView;

    /*
     * datas
     */
    Tab4ItemListAdapter mAdapter;

    /*
     * runtime
     */
    private NoDatasTip      mNoDatasTip;

    /*
     * views
     */
    private BannerFrame     mBannerFrame;

    // REQUEST CODE
    private static final int REQUEST_CODE_SELECT_SCAN = 1;

    public static Tab4ItemListFragment newInstance() {
        return new Tab4ItemListFragment();
    }

    // ///////////// LIFECYCLE /////////////
    @Override
    protected PullToRefreshListView onCreatePullToRefreshListView(LayoutInflater inflater, Bundle savedInstanceState) {
        // Passes straight through to the library, so the default list view is used unchanged.
        return super.onCreatePullToRefreshListView(inflater, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // refresh listener
        mPullRefreshListView = getPullToRefreshListView();
        // Registering as OnRefreshListener2 routes a pull from the top to onPullDownToRefresh.
        mPullRefreshListView.setOnRefreshListener((OnRefreshListener2<ListView>) this);

        // mode
        mPullRefreshListView.setMode(Mode.PULL_FROM_START);

        // listener
        mPullRefreshListView.setOnItemClickListener(onItemClickListener);

        // The adapter is not attached here; the list stays without an adapter until
        // addTodayBanners runs.
        mAdapter = new Tab4ItemListAdapter(this, getActivity());
        // view setting
        ((ListView) mPullRefreshListView.getRefreshableView()).setDividerHeight(0);
        ((ListView) mPullRefreshListView.getRefreshableView()).setSelector(getActivity().getResources().getDrawable(R.color.transparent));
        ((ListView) mPullRefreshListView.getRefreshableView()).setCacheColorHint(getActivity().getResources().getColor(R.color.transparent));
        // pre
        initNoDatasTip();
        // initNoDatasTip must run first, because loadPreCheck shows or hides mNoDatasTip.
        loadPreCheck();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The banner exists only after addTodayBanners has run, so it may still be null here.
        if (mBannerFrame != null) {
            mBannerFrame.stopAutoNext();
        }
    }

    // ///////////// INIT /////////////
    private void initNoDatasTip() {
        mNoDatasTip = new NoDatasTip();
        mNoDatasTip.init(getActivity());
        mNoDatasTip.setRefreshListener(this); // 点击回调
    }

    private void loadPreCheck() {
        // With no network the tip is shown and no request is fired; otherwise the tip is hidden
        // before loading.
        if (!AndroidUtil.networkStatusOK(getActivity())) {
            // 网络不可用
            mNoDatasTip.show(1);
        } else {
            mNoDatasTip.hide();
            asyncGetAddItems();
        }
    }

    /*
     * DATAS
     */
    public void asyncGetAddItems() {
        // A new task is built on each call, so every pull or retry issues a fresh load.
        Tab4LoadItemsTask task = new Tab4LoadItemsTask(
                this);
        task.fire();
    }

    final void addTodayBanners() {
        // The null check makes this run once, so repeated calls never add a second header.
        if (mBannerFrame == null) {
            mBannerFrame = BannerFrame.create(getActivity(), BannerListener.JUBAOPEN);
            ((ListView) getPullToRefreshListView().getRefreshableView()).addHeaderView(mBannerFrame);
            // The header is added before setAdapter, which older ListView versions require for
            // header views to work.
            mPullRefreshListView.setAdapter(mAdapter);
        }
    }

    // ///////////// CALLBACK/////////////
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        asyncGetAddItems();
    }

    /**
     * Left empty because the mode is PULL_FROM_START, so the library never reports a pull from the
     * bottom.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the scan request is handed to ScanResultHandler; cancels
        // and other codes are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SELECT_SCAN) {
            // 扫一扫回调
            ScanResultHandler.handle(data, getActivity());
            
        }
    }

    @Override
    public void refresh() {
        // Called when the no-data tip is tapped; it repeats the network check rather than loading
        // directly.
        loadPreCheck();
    }

    /*
     * listener
     */
    private AdapterView.OnItemClickListener onItemClickListener = new Tab4ItemClickListener(
            this);
}
