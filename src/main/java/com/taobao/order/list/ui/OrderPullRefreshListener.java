/*
 * Handles the pull-up gesture on an order list. When the last loaded page reports another page and
 * a tab template is set, it queues a request for the next page number, e.g. "3" after page 2.
 * Otherwise it ends the refresh at once.
 */
package com.taobao.order.list.ui;

import com.taobao.order.list.utils.OrderListViewHelper;
import com.taobao.trade.uikit.feature.features.PullToRefreshFeature;

class OrderPullRefreshListener implements OrderListViewHelper.OrderOnPullToRefreshListener {
    final OrderListPageView owner;

    OrderPullRefreshListener(OrderListPageView this_owner) {
        owner = this_owner;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshFeature pullToRefreshFeature) {
        if (owner.mCurrentPageComponent != null) {
            if (owner.mCurrentPageComponent.hasNextPage() && owner.mCurrentBasicInfo != null) {
                owner.sendRequestMsg(String.valueOf(owner.mCurrentPageComponent.getCurrentPage() + 1L));
            } else {
                pullToRefreshFeature.onPullRefreshComplete();
            }
        } else {
            pullToRefreshFeature.onPullRefreshComplete();
        }
    }

}
