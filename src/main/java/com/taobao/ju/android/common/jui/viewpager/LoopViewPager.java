package com.taobao.ju.android.common.jui.viewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager that pages around its ends. Callers see real positions: getCurrentItem,
 * setCurrentItem and the page change listener all speak in the wrapped adapter's positions, and
 * after a scroll settles on a copy page the pager jumps to the page it copies.
 */
public class LoopViewPager extends ViewPager {

    private LoopPagerAdapterWrapper mAdapterWrapper;
    private OnPageChangeListener mOuterPageChangeListener;
    private int mPreviousPosition = -1;

    public LoopViewPager(Context context) {
        super(context);
        init();
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        super.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int realPosition = mAdapterWrapper == null ? position : mAdapterWrapper.toRealPosition(position);
                if (realPosition != mPreviousPosition) {
                    mPreviousPosition = realPosition;
                    if (mOuterPageChangeListener != null) {
                        mOuterPageChangeListener.onPageSelected(realPosition);
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mOuterPageChangeListener != null) {
                    int realPosition = mAdapterWrapper == null ? position : mAdapterWrapper.toRealPosition(position);
                    mOuterPageChangeListener.onPageScrolled(realPosition, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == SCROLL_STATE_IDLE && mAdapterWrapper != null && mAdapterWrapper.getRealCount() > 1) {
                    int position = LoopViewPager.super.getCurrentItem();
                    if (position == 0 || position == mAdapterWrapper.getCount() - 1) {
                        LoopViewPager.super.setCurrentItem(mAdapterWrapper.toInnerPosition(mAdapterWrapper.toRealPosition(position)), false);
                    }
                }
                if (mOuterPageChangeListener != null) {
                    mOuterPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        mAdapterWrapper = adapter == null ? null : new LoopPagerAdapterWrapper(adapter);
        super.setAdapter(mAdapterWrapper);
        setCurrentItem(0, false);
    }

    @Override
    public PagerAdapter getAdapter() {
        return mAdapterWrapper == null ? null : mAdapterWrapper.getRealAdapter();
    }

    public LoopPagerAdapterWrapper getAdapterWrapper() {
        return mAdapterWrapper;
    }

    @Override
    public int getCurrentItem() {
        return mAdapterWrapper == null ? super.getCurrentItem() : mAdapterWrapper.toRealPosition(super.getCurrentItem());
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(mAdapterWrapper == null ? item : mAdapterWrapper.toInnerPosition(item), smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mOuterPageChangeListener = listener;
    }
}
