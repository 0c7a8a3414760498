/*
 * Scrolls a HomeTabPageIndicator so that a given tab is centred, either at once or smoothly, then
 * clears the indicator's pending mTabSelector reference.
 */
package com.taobao.ju.android.compat.ui.scroll;

import android.view.View;

class ScrollToTabRunnable implements Runnable {
    final HomeTabPageIndicator indicator;
    final View tabView;
    final boolean instant;

    ScrollToTabRunnable(HomeTabPageIndicator indicator, View tabView, boolean instant) {
        this.indicator = indicator;
        this.tabView = tabView;
        this.instant = instant;
    }

    @Override
    public void run() {
        // This is the centring offset; e.g. tab left 300, tab width 100 and indicator width 400
        // give 300 - 150 = 150.
        int scrollPos = tabView.getLeft() - (indicator.getWidth() - tabView.getWidth()) / 2;
        if (instant) {
            indicator.scrollTo(scrollPos, 0);
        } else {
            indicator.smoothScrollTo(scrollPos, 0);
        }
        indicator.mTabSelector = null;
    }
}
