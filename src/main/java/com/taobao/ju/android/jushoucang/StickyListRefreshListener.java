/*
 * Responds to a pull-to-refresh gesture on the fragment's list. It first sends a click tracking
 * event on mRefreshLayout, then reloads data through loadData(true). The tracking parameters
 * extend the fragment's list parameter builder with a fixed refresh action, the category title and
 * the pager position.
 */
package com.taobao.ju.android.jushoucang;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.widget.pulltorefresh.PullRefreshLayout;
import com.taobao.verify.Verifier;

class StickyListRefreshListener implements PullRefreshLayout.OnRefreshListener {

    final JuShouCangStickyListFragment fragment;

    StickyListRefreshListener(JuShouCangStickyListFragment fragment) {
        this.fragment = fragment;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onRefresh() {
        // Title and pager position are read from the fragment when the gesture fires.
        TrackFacade.click(
                fragment.mRefreshLayout,
                fragment.getListParamBuilder(8)
                        .add(ParamType.PARAM_ACTION.getName(), "refresh")
                        .add(ParamType.PARAM_TITLE.getName(), fragment.getCategoryNameForUT())
                        .add(ParamType.PARAM_PAGER_POS.getName(), fragment.mPosInViewpager)
        );

        // 下拉刷新
        fragment.loadData(true);
    }
}
