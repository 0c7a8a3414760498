/*
 * A pull-to-refresh header that drives a ClockProgressView. As the parent ScrollContainer scrolls,
 * the header's pull distance is converted into a 0 to 100 percent for the progress view. The view
 * is filled and animated when refresh starts and stopped when it ends. The view-tree scroll
 * listener is registered only when a ClockProgressView is set, and is removed on detach.
 */
package com.taobao.ju.android.compat.ui.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import com.taobao.ju.android.compat.ui.scroll.base.ScrollContainer;
import com.taobao.ju.android.compat.ui.scroll.base.ScrollHeader;
import com.taobao.ju.android.compat.util.e.ScreenUtils;
import com.taobao.ju.android.pulltorefresh.ClockProgressView;

public class SimpleScrollHeader extends ScrollHeader {

    private int mMinDistance;
    
    ClockProgressView mProgress;

    public SimpleScrollHeader(Context context) {
        super(context);
        init(context, null);
    }

    public SimpleScrollHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, null);
    }

    public SimpleScrollHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }
    
    /**
     * Recomputes progress on every view-tree scroll. The parent is cast to ScrollContainer, so it
     * must be one.
     */
    private ViewTreeObserver.OnScrollChangedListener onScrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            if(mProgress!=null && getParent()!=null) {
                mProgress.setPercent(calPercentOfProgress((ScrollContainer)getParent()));
            }
        }
    };

    private void init(Context context, AttributeSet attrs) {
        
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(mProgress!=null) {
            // Removing before adding keeps the listener from being registered twice when the view
            // is reattached.
            this.getViewTreeObserver().removeOnScrollChangedListener(onScrollChangedListener);
            this.getViewTreeObserver().addOnScrollChangedListener(onScrollChangedListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        this.getViewTreeObserver().removeOnScrollChangedListener(onScrollChangedListener);
        super.onDetachedFromWindow();
    }
    
    final int calPercentOfProgress(ScrollContainer container) {
        // Percent is (pull - mMinDistance) * 100 / (getMinPullToRefreshDistance() - mMinDistance)
        // in integer maths, clamped to 0 to 100. Example: mMinDistance 40, minimum pull 200 and
        // pull 120 give 80 * 100 / 160 = 50.
        return Math.max(0,
                Math.min((container.getHeaderPullDistanceFromTop() - mMinDistance) * 100 /
                                (getMinPullToRefreshDistance() - mMinDistance), 100));
    }

    @Override
    public void onPullVertical(int distance) {

    }

    @Override
    public void onStartRefresh() {
        // The progress view is set to full before its refresh animation starts; the base header
        // then handles the refresh.
        if(mProgress!=null) {
            mProgress.setPercent(100);
            mProgress.startRefresh();
        }
        super.onStartRefresh();
    }

    @Override
    public void onStopRefresh() {
        if(mProgress!=null) {
           mProgress.stopRefresh();
        }
    }

    @Override
    public void setPullToRefreshView(View view) {
        super.setPullToRefreshView(view);
        // The old listener is removed first so that replacing the view never registers it twice.
        // Only a ClockProgressView gets scroll-driven progress.
        this.getViewTreeObserver().removeOnScrollChangedListener(onScrollChangedListener);
        if(view instanceof ClockProgressView) {
            mProgress = (ClockProgressView)view;
            this.getViewTreeObserver().addOnScrollChangedListener(onScrollChangedListener);
        }
        if(view!=null) {
            // mMinDistance is 10 dp plus the view's top padding; any pull shorter than that shows
            // 0%.
            mMinDistance = (int)(ScreenUtils.dipToPx(10)) + view.getPaddingTop();
        }
    }

}
