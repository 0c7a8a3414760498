package com.taobao.ju.android.ui.item;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.widget.pulltorefresh.PullRefreshLayout;

/**
 * 下拉刷新的事件监听器
 */
class RefreshListener implements PullRefreshLayout.OnRefreshListener {
    final JuItemListFragment fragment;

    RefreshListener(JuItemListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Logs a pull-to-refresh click on the refresh layout with the fragment's list parameters,
        // category name and pager position, then asks the fragment to refresh its data.
        UserTrack.click(fragment.mRefreshLayout, fragment.getListParamBuilder(8).add(ParamType.PARAM_TITLE.getName(), fragment.getCategoryNameForUT()).add(ParamType.PARAM_PAGER_POS.getName(), fragment.mPosInViewpager), true);
        fragment.refreshData();
    }
}
