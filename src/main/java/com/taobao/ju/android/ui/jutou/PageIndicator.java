package com.taobao.ju.android.ui.jutou;

import android.support.v4.view.ViewPager;

/**
 * Extends OnPageChangeListener so the indicator itself receives the pager's page events. Other
 * listeners are forwarded through setOnPageChangeListener.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener{
	
    /**
     * Bind the indicator to a ViewPager.
     */
    public void setViewPager(ViewPager view);

    /**
     * Bind the indicator to a ViewPager.
     */
    public void setViewPager(ViewPager view, int initialPosition);

    /**
     * <p>Set the current page of both the ViewPager and indicator.</p>
     */
    public void setCurrentItem(int item);

    /**
     * Set a page change listener which will receive forwarded events.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    /**
     * Notify the indicator that the fragment list has changed.
     */
    public void notifyDataSetChanged();
}
