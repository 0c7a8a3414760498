// Stand-in for the checkout page's list scroll listener (com.taobao.tao.purchase.ui.ScrollListener): the address tip
// hides while the address row is the top row and shows once the list is scrolled past it (unless a float tip shows).
package com.taobao.tao.purchase.ui;

import android.widget.AbsListView;

class ScrollListener implements AbsListView.OnScrollListener {

    final PurchaseView owner;

    ScrollListener(PurchaseView owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (firstVisibleItem == owner.addressComponentIndex && owner.isAddressTipShow()) {
            owner.hideAddressTip();
        } else if (!owner.isAddressTipShow() && owner.addressComponentIndex >= 0 && firstVisibleItem > owner.addressComponentIndex
                && !owner.floatTipsShown) {
            owner.showAddressTip();
        }
    }
}
