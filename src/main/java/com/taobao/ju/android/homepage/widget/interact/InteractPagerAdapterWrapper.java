/*
 * Wraps another PagerAdapter and adds one extra page at each end when there are two or more real
 * pages. Each outer position is mapped back to a real one, so a pager can wrap from the last page
 * to the first.
 */
package com.taobao.ju.android.homepage.widget.interact;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.sdk.utils.JuLog;

public class InteractPagerAdapterWrapper extends PagerAdapter {

    private PagerAdapter mAdapter;

    public InteractPagerAdapterWrapper(PagerAdapter adapter) {
        mAdapter = adapter;
    }

    public PagerAdapter getRealAdapter() {
        return mAdapter;
    }

    /*
     * 多于一页时首尾各多一页，将外部位置映射到真实位置
     */
    int toRealPosition(int position) {
        // With a real count of 3 there are 5 outer pages: outer 0 maps to (-1 % 3) + 3 = 2, outer
        // 1 to 0, and outer 4 to 3 % 3 = 0. With one page, positions pass through unchanged; with
        // none, 0 is returned.
        int realCount = getRealCount();
        if (realCount <= 0) {
            return 0;
        }
        if (realCount > 1) {
            position = (position - 1) % realCount;
            if (position < 0) {
                position += realCount;
            }
        }
        return position;
    }

    /**
     * Inverse mapping for the middle pages: real 0 becomes outer 1 when there are at least two
     * pages.
     */
    int toInnerPosition(int realPosition) {
        return (getRealCount() > 1 ? realPosition + 1 : realPosition);
    }

    private int getRealFirstPosition() {
        return (getRealCount() <= 1 ? 0 : 1);
    }

    private int getRealLastPosition() {
        return getRealFirstPosition() + getRealCount() - 1;
    }

    int getRealCount() {
        return mAdapter == null ? 0 : mAdapter.getCount();
    }

    @Override
    public int getCount() {
        int count = getRealCount();
        // The two extra pages are added only when there are at least two real pages, so 3 becomes
        // 5.
        return count > 1 ? count + 2 : count;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        JuLog.i("interact", "add >>>>  " + position);
        int realPosition = toRealPosition(position);
        JuLog.i("interact", "instantiateItem position = " + position + " realPosition = " + realPosition);
        return mAdapter.instantiateItem(container, realPosition);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        JuLog.i("interact", "remove >>>>  " + position);
        int realPosition = toRealPosition(position);
        mAdapter.destroyItem(container, realPosition, object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
