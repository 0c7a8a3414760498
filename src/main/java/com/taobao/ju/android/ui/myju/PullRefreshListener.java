/*
 * Handles pull-to-refresh on the recorded item list. It asks the fragment to reload its items in
 * refresh mode and records a click event for the browse-history refresh action.
 */
package com.taobao.ju.android.ui.myju;

import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.pulltorefresh.PullRefreshLayout;
import com.taobao.ju.track.param.JParamBuilder;

/**
 * 浏览历史 下拉事件
 *
 */
class PullRefreshListener implements PullRefreshLayout.OnRefreshListener {
	final RecordedItemListFragment fragment;
   
	PullRefreshListener(RecordedItemListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // The true argument selects refresh mode for the reload.
        fragment.asyncGetAddItems(true);
        TrackFacade.click(fragment.mPullRefreshLayout, JParamBuilder.make(UTCtrlParam.BROWSEHISTORY_LIST_REFRESH));
    }

}
