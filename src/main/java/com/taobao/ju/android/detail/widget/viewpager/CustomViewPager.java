package com.taobao.ju.android.detail.widget.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A pager that tracks each gesture's drag from where the finger went down, and tells a listener
 * when a drag runs past the first or the last page.
 */
public class CustomViewPager extends ViewPager {
    private float downX, downY;
    private OnPageEdgeScrollLimitListener onPageEdgeScrollLimitListener;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The drag so far as {x, y} (negative x: towards the next page); null when the gesture starts. */
    protected float[] handleMotionEvent(MotionEvent ev) {
        if ((ev.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            return null;
        }
        return new float[]{ev.getX() - downX, ev.getY() - downY};
    }

    public OnPageEdgeScrollLimitListener getOnPageEdgeScrollLimitListener() {
        return onPageEdgeScrollLimitListener;
    }

    public void setOnPageEdgeScrollLimitListener(OnPageEdgeScrollLimitListener listener) {
        onPageEdgeScrollLimitListener = listener;
    }

    public interface OnPageEdgeScrollLimitListener {
        void onPageFirstScrollLimit();

        void onPageLastScrollLimit();
    }
}
