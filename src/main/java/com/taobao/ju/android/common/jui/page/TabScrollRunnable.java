/*
 * Scrolls the indicator horizontally to centre a tab, jumping at once when isCenter is set and
 * animating otherwise, then clears mTabSelector.
 */
package com.taobao.ju.android.common.jui.page;

import android.view.View;

class TabScrollRunnable implements Runnable {

    final UnderLineTabPageIndicator indicator;
	final View tab;
	final boolean isCenter;

	TabScrollRunnable(UnderLineTabPageIndicator indicator, View tab, boolean isCenter) {
        this.indicator = indicator;
		this.tab = tab;
		this.isCenter = isCenter;
	}

	public void run() {
		// Example: tab left 300, indicator width 400 and tab width 100 give 300 - (400-100)/2 =
		// 150.
		final int scrollPos = tab.getLeft()
				- (indicator.getWidth() - tab
				.getWidth()) / 2;
		
		if (this.isCenter){
			indicator.scrollTo(scrollPos, 0);
		}else {
            indicator.smoothScrollTo(scrollPos, 0);
		}
        indicator.mTabSelector = null;
	}
}
