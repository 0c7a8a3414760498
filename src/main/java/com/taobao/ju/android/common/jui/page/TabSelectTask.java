/*
 * Runnable posted by animateToTab that scrolls the indicator so the given tab sits horizontally
 * centered, then clears the indicator's pending mTabSelector so a later attach does not post it
 * again.
 */
package com.taobao.ju.android.common.jui.page;

import android.view.View;

class TabSelectTask implements Runnable {
    final UnderLineTabPageIndicator indicator;
    final View tabView;
    final boolean smooth;

    TabSelectTask(UnderLineTabPageIndicator owner, View view, boolean smooth) {
        this.indicator = owner;
        this.tabView = view;
        this.smooth = smooth;
    }

    public void run() {
        // center the tab horizontally
        final int scrollPos = tabView.getLeft() - (indicator.getWidth() - tabView.getWidth()) / 2;
        // Example: a tab with left 300 and width 100 in a 500-wide indicator gives scrollPos 300 -
        // 200 = 100.
        if (smooth) {
            indicator.scrollTo(scrollPos, 0);
        } else {
            indicator.smoothScrollTo(scrollPos, 0);
        }
        indicator.mTabSelector = null;
    }
}
