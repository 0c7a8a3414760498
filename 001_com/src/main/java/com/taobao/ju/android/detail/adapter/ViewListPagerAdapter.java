/*
 * Pages through a fixed list of pre-built views, using each View itself as its page object.
 * isViewFromObject therefore compares by identity, and pages are added to or removed from the
 * container by list position.
 */
package com.taobao.ju.android.detail.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.detail.widget.viewpager.ViewPagerAdapter;

import java.util.ArrayList;

/**
 * PagerAdapter for ViewList
 */
public class ViewListPagerAdapter extends ViewPagerAdapter {

    ArrayList<View> views = null;

    public ViewListPagerAdapter(ArrayList<View> views) {
        this.views = views;
    }


    @Override
    public int getCount() {
        return null == views ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = views.get(position);
        // Inserted at container index 0; position must lie within the list, and the list must be
        // non-null even though getCount treats null as 0.
        container.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

}
