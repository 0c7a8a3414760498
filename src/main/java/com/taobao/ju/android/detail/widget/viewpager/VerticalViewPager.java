package com.taobao.ju.android.detail.widget.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A pager whose pages follow each other from top to bottom: the item page above, the description
 * below. Swipes are read with x and y swapped, and each page is moved along y instead of x.
 */
public class VerticalViewPager extends ViewPager {

    private int marginTopHeight;

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(false, new VerticalTransformer());
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /** The height that the action bar covers above the pages. */
    public void setMarginTopHeight(int marginTopHeight) {
        this.marginTopHeight = marginTopHeight;
    }

    public int getMarginTopHeight() {
        return marginTopHeight;
    }

    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        if (width > 0 && height > 0) {
            ev.setLocation((ev.getY() / height) * width, (ev.getX() / width) * height);
        }
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }

    private static class VerticalTransformer implements PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            page.setTranslationX(page.getWidth() * -position);
            page.setTranslationY(position * page.getHeight());
        }
    }
}
