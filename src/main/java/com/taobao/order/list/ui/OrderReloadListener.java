/*
 * Acts as the reload action of the network error view: it reshows the current tab with its
 * template and search key, starting again from page one.
 */
package com.taobao.order.list.ui;

import com.taobao.order.list.utils.OrderListViewHelper;

class OrderReloadListener implements OrderListViewHelper.OrderListReLoadListener {
    final OrderListPageView owner;

    OrderReloadListener(OrderListPageView this_owner) {
        owner = this_owner;
    }

    @Override
    public void reLoad() {
        owner.showItemView(owner.mCurrentTabPosition, owner.mCurrentBasicInfo, owner.mSearchKey);
    }

}
