/*
 * Carousel ViewPager that accepts only an InteractPagerAdapter and keeps the real
 * OnPageChangeListener to itself. It forwards filtered events to the listener set through
 * setOnPageChangeListener. A main-looper Handler advances one page every three seconds between
 * startLoop and stopLoop, wrapping to the first page after the last. Page changes made through
 * setCurrentItem are never animated.
 */
package com.taobao.ju.android.homepage.widget.interact;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class InteractViewPager extends ViewPager {

    InteractPagerAdapter mAdapter;
    /**
     * Stays -1 until the first scroll callback, so the first callback never counts as a previous
     * zero offset.
     */
    float mPreviousOffset = -1;
    /**
     * Starts at 0, so a first selection of page 0 is not forwarded.
     */
    int mPreviousPosition = 0;
    private static final int MESSAGE_LOOP = 500;
    private static final int LOOP_MS = 3 * 1000;

    public int getPrePosition() {
        return mPreviousPosition;
    };

    public InteractViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InteractViewPager(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Calls super directly because the overridden setOnPageChangeListener only stores the
        // outer listener.
        super.setOnPageChangeListener(new OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                if (arg0 != mPreviousPosition) {
                    if (mOuterPageChangeListener != null) {
                        mOuterPageChangeListener.onPageSelected(arg0);
                    }
                    mPreviousPosition = arg0;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // With fewer than two pages, events pass straight through.
                if (mAdapter.getCount() < 2) {
                    if (mOuterPageChangeListener != null) {
                        mOuterPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }
                } else {
                    // When the offset is 0 on two callbacks in a row at the first or last index,
                    // the pager is pinned to that index without animation.
                    if (positionOffset == 0 && mPreviousOffset == 0 && (position == 0 || position == mAdapter.getCount() - 1)) {
                        setCurrentItem(position, false);
                    }
                    mPreviousOffset = positionOffset;
                    if (mOuterPageChangeListener != null) {
                        // On the last index, a scroll past halfway is reported as page 0 with no
                        // offset, and anything less as the last page with no offset. For example,
                        // 4 pages at position 3 with offset 0.7 give onPageScrolled(0, 0, 0).
                        if (position == mAdapter.getCount() - 1) {
                            if (positionOffset > 0.5) {
                                mOuterPageChangeListener.onPageScrolled(0, 0, 0);
                            } else {
                                mOuterPageChangeListener.onPageScrolled(position, 0, 0);
                            }
                        } else {
                            mOuterPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
                if (mAdapter != null) {
                    int position = InteractViewPager.super.getCurrentItem();
                    if (arg0 == ViewPager.SCROLL_STATE_IDLE && (position == 0 || position == mAdapter.getCount() - 1)) {
                        setCurrentItem(position, false);
                    }
                }
                if (mOuterPageChangeListener != null) {
                    mOuterPageChangeListener.onPageScrollStateChanged(arg0);
                }
            }

        });
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // Any other adapter, including null, is ignored, and the previous adapter stays in place.
        if (adapter == null || !(adapter instanceof InteractPagerAdapter))
            return;
        mAdapter = (InteractPagerAdapter) adapter;
        super.setAdapter(mAdapter);
        setCurrentItem(0, false);
    }

    @Override
    public PagerAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // smoothScroll is not passed on: the jump is always immediate and is skipped when item is
        // already current.
        int position = super.getCurrentItem();
        if (item != position) {
            super.setCurrentItem(item, false);
        }
    }

    OnPageChangeListener mOuterPageChangeListener;

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        // Only stored here; the internal listener from init stays registered with the base class
        // and calls this one.
        mOuterPageChangeListener = listener;
    }
    
    // 处理自动轮播
    private Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void dispatchMessage(Message msg) {
            try {
                // The next index wraps with the adapter count, so 3 pages at index 2 go to 0. A
                // count of 0 posts nothing, which ends the loop until startLoop is called again.
                if (msg.what == MESSAGE_LOOP && InteractViewPager.this.getAdapter().getCount() > 0) {
                    InteractViewPager.this.setCurrentItem((InteractViewPager.this.getCurrentItem() + 1) % InteractViewPager.this.getAdapter().getCount(), true);
                    sendEmptyMessageDelayed(MESSAGE_LOOP, LOOP_MS);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    
    public void startLoop() {
        // Removing pending messages first keeps only one loop message queued, so repeated calls
        // don't speed up paging.
        handler.removeMessages(MESSAGE_LOOP);
        handler.sendEmptyMessageDelayed(MESSAGE_LOOP, LOOP_MS);
    }
    
    public void stopLoop() {
        handler.removeMessages(MESSAGE_LOOP);
    }
}
