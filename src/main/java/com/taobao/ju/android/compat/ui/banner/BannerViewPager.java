/*
 * Extends the looping view pager to track whether a finger is down and to decide, gesture by
 * gesture, whether parent views may take the touch stream. The scroll listener sets doMyself,
 * which is passed to requestDisallowInterceptTouchEvent on every event. Mostly horizontal drags
 * therefore stay with the pager, while mostly vertical ones can go to the parent.
 */
package com.taobao.ju.android.compat.ui.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.taobao.ju.android.common.jui.viewpager.LoopViewPager;

public class BannerViewPager extends LoopViewPager {

    private final static String TAG = BannerViewPager.class.getSimpleName();

    private boolean slidingEnabled = true;

    private GestureDetector mGestureDetector;

    private boolean mIsBeingTouched;

    boolean doMyself = true;

    public BannerViewPager(Context context) {
        super(context);
        mGestureDetector = new GestureDetector(getContext(), new ScrollDirectionListener());
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(getContext(), new ScrollDirectionListener());
    }

    public boolean isSlidingEnabled() {
        return slidingEnabled;
    }

    public void setSlidingEnabled(boolean slidingEnabled) {
        this.slidingEnabled = slidingEnabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            // An IndexOutOfBoundsException from the superclass is printed and the event reported
            // unhandled instead of crashing.
            return super.onTouchEvent(ev);
        } catch (IndexOutOfBoundsException e) {
            // 捕获异常，避免应用退出
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            mIsBeingTouched = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mIsBeingTouched = false;
        }
        // The detector runs first, so a scroll in this event already decides the request; on
        // ACTION_DOWN doMyself still holds the previous gesture's value.
        mGestureDetector.onTouchEvent(ev);
        getParent().requestDisallowInterceptTouchEvent(doMyself);
        return super.dispatchTouchEvent(ev);
    }

    public boolean isBeingTouched() {
        return mIsBeingTouched;
    }

    class ScrollDirectionListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Ties count as horizontal: distances 5 and 5 keep the pager in control, while 3 and 8
            // release it to the parent.
            if (Math.abs(distanceX) >= Math.abs(distanceY)) {
                doMyself = true;
            } else {
                doMyself = false;
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }
}
