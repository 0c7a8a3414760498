/*
 * Runnable that scrolls the tab indicator so a given tab view sits centered, jumping or animating,
 * then clears the indicator's mTabSelector.
 */
package com.taobao.ju.android.ui.jutou;

import android.view.View;

class TabCenterScrollTask implements Runnable {

	final UnderLineTabPageIndicator indicator;
	final View view;
	final boolean instant;

	TabCenterScrollTask(UnderLineTabPageIndicator indicator, View view, boolean instant) {
		this.indicator = indicator;
		this.view = view;
		this.instant = instant;
	}

	@Override
	public void run() {
		// Example: indicator 400 wide, tab 100 wide at left 700 gives offset 150 and scroll
		// position 550.
		final int offset = (indicator.getWidth() - view.getWidth()) / 2;
		int scrollPos = view.getLeft() - offset;
		if (instant) {
			indicator.scrollTo(scrollPos, 0);
		} else {
			indicator.smoothScrollTo(scrollPos, 0);
		}
		indicator.mTabSelector = null;
	}
}
