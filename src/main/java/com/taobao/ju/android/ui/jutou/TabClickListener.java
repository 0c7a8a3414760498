/*
 * Click handler for indicator tabs: it switches the pager to the clicked tab's index, then calls
 * the custom click listener if the page changed or the reselect listener if it did not.
 */
package com.taobao.ju.android.ui.jutou;

import android.view.View;

class TabClickListener implements View.OnClickListener {

	final UnderLineTabPageIndicator indicator;

	TabClickListener(UnderLineTabPageIndicator indicator) {
		this.indicator = indicator;
	}

	@Override
	public void onClick(View v) {
		UnderLineTabPageIndicator.TabView clickTabView = (UnderLineTabPageIndicator.TabView) v;
		// Read before setCurrentItem so the comparison sees the previous page.
		int oldSelected = indicator.mViewPager.getCurrentItem();
		int newSelected = clickTabView.getIndex();
		indicator.mViewPager.setCurrentItem(newSelected);
		if (oldSelected != newSelected && indicator.mOnCustomTabClickListener != null)
			indicator.mOnCustomTabClickListener.onClick(clickTabView);
		if (oldSelected == newSelected && indicator.mTabReselectedListener != null) {
			indicator.mTabReselectedListener.onTabReselected(newSelected);
		}
	}

}
