/*
 * Contract for a tab indicator bound to a ViewPager that takes page-change events, forwards them
 * to another listener and refreshes when pages change.
 */
package com.taobao.ju.android.compat.ui.jutou;

import android.support.v4.view.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {
    void setViewPager(ViewPager viewPager);

    void setViewPager(ViewPager viewPager, int initialPosition);

    void setCurrentItem(int item);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    void notifyDataSetChanged();
}
