/*
 * Holds the owning OrderDetailPage as the adapter's data-change listener; its onChange callback
 * takes no action.
 */
package com.taobao.order.detail.ui;

import com.taobao.order.common.AbsRecommendAdapter;

class OrderDetailDataListener implements AbsRecommendAdapter.OnDataChangeListener {

    final OrderDetailPage detailPage;

    OrderDetailDataListener(OrderDetailPage page) {
        detailPage = page;
    }

    @Override
    public void onChange() {
    }

}
