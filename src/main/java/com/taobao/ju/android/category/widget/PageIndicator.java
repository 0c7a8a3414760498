package com.taobao.ju.android.category.widget;

import android.support.v4.view.ViewPager;

/**
 * Extends OnPageChangeListener, so an indicator can receive the ViewPager's page callbacks itself.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {


    public void notifyDataSetChanged();

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    /**
     * Bind the indicator to a ViewPager.
     */
    public void setViewPager(ViewPager view);

    /**
     * Bind the indicator to a ViewPager.
     */
    public void setViewPager(ViewPager view, int initialPosition);

    /**
     * Set the current page.
     */
    public void setCurrentItem(int item);

}
