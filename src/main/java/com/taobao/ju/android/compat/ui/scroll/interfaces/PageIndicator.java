package com.taobao.ju.android.compat.ui.scroll.interfaces;

import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;

/**
 * Extends OnPageChangeListener so an indicator can itself be registered for the bound ViewPager's
 * page events.
 */
public interface PageIndicator extends OnPageChangeListener{

    /**
     * 绑定指示器到 ViewPager
     *
     * @param view ViewPager
     */
    public void setViewPager(ViewPager view);

    /**
     * 绑定指示器到 ViewPager
     *
     * @param view 上面的viewPager
     * @param initialPosition ViewPager 的定位点
     */
    public void setViewPager(ViewPager view, int initialPosition);

    /**
     * 设置当前页
     *
     * @param item
     */
    public void setCurrentItem(int item);

    /**
     * 设置监听 ViewPager 的 OnPageChangeListener
     *
     * @param listener
     */
    public void setOnPageChangeListener(OnPageChangeListener listener);

    /**
     * 通知适配器数据有修改
     */
    public void notifyDataSetChanged();

}
