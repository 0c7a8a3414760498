/*
 * Pager adapter over a fixed list of pre-built views, where each page's key object is the view
 * itself.
 */
package com.taobao.tao.detail.helper;

import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.sdk.util.Logger2;
import com.taobao.ju.android.ui.common.view.ViewPagerAdapter;

import java.util.List;

public class ViewListPagerAdapter extends ViewPagerAdapter {
    private List<View> views = null;

    public ViewListPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // A view that already has a parent is not added again; it is logged and still returned as
        // the page.
        if (view.getParent() == null) {
            container.addView(view);
        } else {
            Logger2.e("ItemDetailActivity", "view: " + view.getClass().getSimpleName() + " already has parent");
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removal looks the view up by position, so the list must not change while pages are
        // attached.
        container.removeView(views.get(position));
    }
}
