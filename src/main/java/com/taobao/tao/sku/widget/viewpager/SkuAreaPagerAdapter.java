/*
 * Pages a ViewPager through a list of ListViews, using each list entry itself as both the page
 * view and the key returned from instantiateItem. A null list counts as zero pages, and setDatas
 * swaps the list and then asks the pager to refresh. Lookups, casts and add/remove calls are
 * wrapped so that any exception is logged under TAG rather than thrown.
 */
package com.taobao.tao.sku.widget.viewpager;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.taobao.android.detail.protocol.utils.LogUtils;

import java.util.List;

public class SkuAreaPagerAdapter extends PagerAdapter {

    public List<ListView> datas;

    public SkuAreaPagerAdapter(List<ListView> datas) {
        this.datas = datas;
    }

    public void setDatas(List<ListView> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the very view it added as the
        // page key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = null;
        try {
            // An out-of-range position or a container that is not a ViewPager lands in the catch,
            // so null is returned as the key.
            v = (View) datas.get(position);
            ((ViewPager) container).addView(v);
        } catch (Exception e) {
            LogUtils.Logd(TAG, "instantiateItem error!");
        }

        return v;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        try {
            // The view to remove is looked up by position in the current list rather than taken
            // from the passed object.
            View v = (View) datas.get(position);
            if (container instanceof ViewGroup) {
                ((ViewGroup) container).removeView(v);
            }
        } catch (Exception e) {
            LogUtils.Logd(TAG, "destroyItem error!");
        }
    }

    /**
     * Does the same removal as the View overload above, but needs no type check since the
     * container is already a ViewGroup.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        try {
            View v = (View) datas.get(position);
            container.removeView(v);
        } catch (Exception e) {
            LogUtils.Logd(TAG, "destroyItem error!");
        }
    }

    private static final String TAG = "SkuAreaPagerAdapter";

}
