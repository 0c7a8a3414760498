/*
 * Scrolls the indicator so that the given tab is centred, either at once or smoothly depending on
 * the flag, and then clears the indicator's mTabSelector.
 */
package com.taobao.ju.android.compat.ui.jutou;

import android.view.View;

class TabScrollRunnable implements Runnable {

    final UnderLineTabPageIndicator indicator;
    final boolean instant;
    final View tabView;

    TabScrollRunnable(UnderLineTabPageIndicator indicator, View tabView, boolean instant) {
        this.indicator = indicator;
        this.tabView = tabView;
        this.instant = instant;
    }

    @Override
    public void run() {
        // For example, a tab with left 500 and width 100 in a 300-wide indicator gives 500 - 100 =
        // 400, which puts the tab's centre at the indicator's centre.
        final int scrollPos = tabView.getLeft() - (indicator.getWidth() - tabView.getWidth()) / 2;
        if (instant) {
            indicator.scrollTo(scrollPos, 0);
        } else {
            indicator.smoothScrollTo(scrollPos, 0);
        }
        indicator.mTabSelector = null;
    }

}
