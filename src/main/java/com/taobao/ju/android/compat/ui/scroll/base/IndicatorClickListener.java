/*
 * Click listener for ScrollIndicator tabs. It moves the indicator's ViewPager to the clicked tab's
 * index, then notifies the tab click listener if the page changed, or the reselect listener if the
 * same tab was clicked again.
 */
package com.taobao.ju.android.compat.ui.scroll.base;

import android.view.View;

class IndicatorClickListener implements View.OnClickListener {
    final ScrollIndicator indicator;

    IndicatorClickListener(ScrollIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onClick(View v) {

        IndicatorItemView view = (IndicatorItemView) v;
        // 切换到该VIEW所代表的position
        int oldSelected = indicator.mViewPager.getCurrentItem();
        int newSelected = ((IndicatorItemView) v).getIndex();
        indicator.mViewPager.setCurrentItem(newSelected);
        // 非同一个pos才进行回调
        if (oldSelected != newSelected && indicator.mTabClickListener != null) {
            indicator.mTabClickListener.onClick(view);
        }
        // 同一个pos才进行回调
        if (oldSelected == newSelected && indicator.mTabReselectedListener != null) {
            indicator.mTabReselectedListener.onTabReselected(newSelected);
        }
    }
}
