/*
 * Handles pull-up on an order list by requesting the page after the current one. It requests a
 * page only when page info has loaded, a next page exists and a tab is selected. Otherwise it ends
 * the refresh animation at once so the list does not stay in the loading state.
 */
package com.taobao.order.list.ui;

import com.taobao.order.list.utils.OrderListViewHelper;
import com.taobao.trade.uikit.feature.features.PullToRefreshFeature;

class LoadMorePullListener implements OrderListViewHelper.OrderOnPullToRefreshListener {
    final OrderListPagerController controller;
    LoadMorePullListener(OrderListPagerController controller) {
        this.controller = controller;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshFeature refreshView) {
        if (controller.pageInfo != null) {
            if (controller.pageInfo.hasNextPage() && controller.currentTab != null) {
                long currentPage = controller.pageInfo.getCurrentPage();
                // Pages are sent as decimal strings, so current page 2 requests "3".
                controller.loadPage(String.valueOf(currentPage + 1));
            } else {
                refreshView.onPullRefreshComplete();
            }
        } else {//页面信息尚未加载
            refreshView.onPullRefreshComplete();
        }
    }
}
