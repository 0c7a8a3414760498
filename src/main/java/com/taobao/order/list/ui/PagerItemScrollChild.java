/*
 * Adapts one tab's pager item to the ScrollContainer child contract. It always reports itself at
 * top and bottom and scrollable, and gives the list's measured height as its scroll range. It
 * forwards vertical scroll to the list view. Lifecycle callbacks and scrollToPos do nothing.
 */
package com.taobao.order.list.ui;

import android.view.View;

import com.taobao.ju.android.order.R;
import com.taobao.order.list.widget.ScrollChildHelper;
import com.taobao.trade.uikit.feature.view.TListView;

class PagerItemScrollChild implements ScrollChildHelper {
    final OrderListPagerController controller;
    final View rootView;

    PagerItemScrollChild(OrderListPagerController controller, View rootView) {
        this.controller = controller;
        this.rootView = rootView;
    }

    @Override
    public boolean reachTop() {
        return true;
    }

    @Override
    public boolean reachBottom() {
        return true;
    }

    /**
     * The range is the measured height from the last layout pass, so it is 0 before the list has
     * been measured.
     */
    @Override
    public float getScrollRange() {
        View listView = rootView.findViewById(R.id.order_list_lv);
        int listHeight = listView.getMeasuredHeight();
        return listHeight;
    }

    @Override
    public boolean canScroll() {
        return true;
    }

    @Override
    public void scrollToPos(int pos, boolean isAnimator) {
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * Only y is used, passed to smoothScrollBy as a 10 ms animation; x is ignored.
     */
    @Override
    public void childScrollBy(int x, int y) {
        ((TListView) rootView.findViewById(R.id.order_list_lv)).smoothScrollBy(y, 10);
    }
}
