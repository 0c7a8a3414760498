/*
 * Turns a click on a tab view into a pager switch. It notifies the custom listener before moving
 * the ViewPager and calls its onClick only when the tab changed. A click on the current tab goes
 * to the reselect listener instead.
 */
package com.taobao.ju.android.category.widget.indicator;

import android.view.View;

/**
 * Handles click events on a tab item
 *
 */
class TabClickListener implements View.OnClickListener {
    final CategoryTabPageIndicator indicator;

    TabClickListener(CategoryTabPageIndicator indicator){
        this.indicator = indicator;
    }

    @Override
    public void onClick(View view) {
        // The cast throws ClassCastException for any view that is not a TabView.
        CategoryTabPageIndicator.TabView tabView = (CategoryTabPageIndicator.TabView) view;
        // The old item is read before setCurrentItem, because after the switch both values would
        // be equal.
        final int oldSelected = indicator.mViewPager.getCurrentItem();
        final int newSelected = tabView.getIndex();

        if(indicator.mOnCustomTabClickListener != null) {
            indicator.mOnCustomTabClickListener.onClickBeforeScrolled(tabView, newSelected);
        }
        indicator.mViewPager.setCurrentItem(newSelected);

        if (oldSelected != newSelected && indicator.mOnCustomTabClickListener != null){
            indicator.mOnCustomTabClickListener.onClick(view);
        }

        // 加上此判断是为了在相同的Tab再次点击的空后,也能收到通知.
        if (oldSelected == newSelected && indicator.mTabReselectedListener != null){
            indicator.mTabReselectedListener.onTabReselected(newSelected);
        }
    }
}
