/*
 * Handles clicks on indicator tabs. It moves the indicator's pager to the clicked tab's index. It
 * then calls the custom click listener only when the selection changed, or the reselect listener
 * only when the already-selected tab was clicked again.
 */
package com.taobao.ju.android.compat.ui.jutou;

import android.view.View;

class TabClickListener implements View.OnClickListener {

    final UnderLineTabPageIndicator indicator;

    TabClickListener(UnderLineTabPageIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onClick(View v) {
        UnderLineTabPageIndicator.TabView tabView = (UnderLineTabPageIndicator.TabView) v;
        // Read before setCurrentItem so the comparison sees the selection as it was before this
        // click.
        final int oldSelected = indicator.mViewPager.getCurrentItem();
        final int newSelected = tabView.getIndex();
        indicator.mViewPager.setCurrentItem(newSelected);
        if (oldSelected != newSelected && indicator.mOnCustomTabClickListener != null) {
            indicator.mOnCustomTabClickListener.onClick(tabView);
        }
        if (oldSelected == newSelected && indicator.mTabReselectedListener != null) {
            indicator.mTabReselectedListener.onTabReselected(newSelected);
        }
    }

}
