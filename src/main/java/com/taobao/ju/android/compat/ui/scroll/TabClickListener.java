/*
 * Handles a tab click by moving the ViewPager to the clicked tab, then notifies the custom click
 * listener if the selection changed, or the reselect listener if the tab was already current.
 */
package com.taobao.ju.android.compat.ui.scroll;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final HomeTabPageIndicator indicator;

    TabClickListener(HomeTabPageIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onClick(View v) {
        // Every view this listener is attached to must be a TabView, or the cast fails.
        HomeTabPageIndicator.TabView tabView = (HomeTabPageIndicator.TabView)v;
        // The old index is read before setCurrentItem so the two cases can be told apart.
        int oldSelected = indicator.mViewPager.getCurrentItem();
        int newSelected = tabView.getIndex();
        indicator.mViewPager.setCurrentItem(newSelected);

        // 点击不是当前焦点tab
        if (oldSelected != newSelected && indicator.mOnCustomTabClickListener != null) {
            indicator.mOnCustomTabClickListener.onClick(tabView);
        }

        // 点击就是当前焦点tab
        if (oldSelected == newSelected && indicator.mTabReselectedListener != null) {
            indicator.mTabReselectedListener.onTabReselected(newSelected);
        }

    }
}
