/*
 * Reacts to a pull-to-refresh gesture on the list fragment. It reports the refresh with the
 * category title and pager position, then asks the fragment to reload.
 */
package com.taobao.ju.android.jushoucang;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.widget.pulltorefresh.PullRefreshLayout;

class RefreshListener implements PullRefreshLayout.OnRefreshListener {
    final JuShouCangStickyListFragment fragment;

    RefreshListener(final JuShouCangStickyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        UserTrack.click(fragment.mRefreshLayout,
                fragment.getListParamBuilder(8)
                        .add(ParamType.PARAM_ACTION.getName(), "refresh")
                        .add(ParamType.PARAM_TITLE.getName(), fragment.getCategoryNameForUT())
                        .add(ParamType.PARAM_PAGER_POS.getName(), fragment.mPosInViewpager), true);
        // Tracking is sent before the reload starts, and loadData is called with true on every
        // refresh.
        fragment.loadData(true);
    }
}
