/*
 * Turns a pull-to-refresh gesture into a page-1 reload of the order list without forcing the
 * loading view. It also records a refresh click event tagged with the fragment's list name.
 */
package com.taobao.ju.android.order.ui;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.pulltorefresh.PullRefreshLayout;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.verify.Verifier;

class OrderListRefreshListener implements PullRefreshLayout.OnRefreshListener {

    final OrderListFragment fragment;

    OrderListRefreshListener(OrderListFragment fragment) {
        this.fragment = fragment;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onRefresh() {
        // If a request is already running this call returns early, but the click is still tracked.
        fragment.loadOrRefreshData(true, false);

        TrackFacade.click(fragment.mListView, JParamBuilder.make(UTCtrlParam.ORDER_LIST_REFRESH)
                .add(ParamType.PARAM_TITLE.getName(), fragment.mListName));

    }
}
