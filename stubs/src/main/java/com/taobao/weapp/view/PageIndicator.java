package com.taobao.weapp.view;

import android.support.v4.view.ViewPager;

/** Stand-in for the WeApp SDK's PageIndicator (not in the first commit): shows which page of a pager is current. */
public interface PageIndicator extends ViewPager.OnPageChangeListener {
    void setViewPager(ViewPager view);
    void setViewPager(ViewPager view, int initialPosition);
    void setCurrentItem(int item);
    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);
    void notifyDataSetChanged();
}
