/*
 * Scrolls the indicator so a given tab sits in its middle, jumping or animating there, then clears
 * the indicator's pending selector field.
 */
package com.taobao.ju.android.category.widget.indicator;

import android.view.View;

/**
 * A runnable to scroll a TabView to the center.
 *
 */
class ScrollToTabRunnable implements Runnable{
    final CategoryTabPageIndicator indicator;
    final View tabView;
    final boolean instant;

    ScrollToTabRunnable(CategoryTabPageIndicator indicator, View tabView, boolean instant) {
        this.indicator = indicator;
        this.tabView = tabView;
        this.instant = instant;
    }

    @Override
    public void run() {
        // For example, a 200-pixel tab at left 500 in a 1000-pixel-wide indicator gives 500 -
        // (1000 - 200)/2 = 100.
        final int scrollPos = tabView.getLeft() - (indicator.getWidth() - tabView.getWidth())/2;
        if(instant){
            indicator.scrollTo(scrollPos, 0);
        }
        else{
            indicator.smoothScrollTo(scrollPos, 0);
        }
        // Cleared after running, so the field no longer refers to a finished task.
        indicator.mTabSelector = null;
    }
}
