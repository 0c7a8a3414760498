/*
 * Click handler shared by every tab: it moves the bound pager to the tab's index, then notifies
 * the custom listener if the page changed or the reselected listener if it did not.
 */
package com.taobao.ju.android.common.jui.page;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final UnderLineTabPageIndicator indicator;
    TabClickListener(UnderLineTabPageIndicator owner) {
        this.indicator = owner;
    }

    public void onClick(View view) {
        UnderLineTabPageIndicator.TabView tabView = (UnderLineTabPageIndicator.TabView)view;
        // The previous page is read before setCurrentItem, because after the call both indices
        // would be equal.
        int preTabIndex = indicator.mViewPager.getCurrentItem();
        int currentTabIndex = tabView.getIndex();
        indicator.mViewPager.setCurrentItem(currentTabIndex);
        if(preTabIndex != currentTabIndex && indicator.mOnCustomTabClickListener != null){
            indicator.mOnCustomTabClickListener.onClick(tabView);
        }

        if (preTabIndex == currentTabIndex && indicator.mTabReselectedListener != null) {
            indicator.mTabReselectedListener.onTabReselected(currentTabIndex);
        }

    }
}
