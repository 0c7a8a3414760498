/*
 * A vertical ScrollView that forwards each scroll change to one registered OnScrollChangeListener
 * and reports how far its content can scroll. onScrollChanged lets the base class handle the
 * change first and then notifies the listener. canScrollVertical and getCanScrollRange both take
 * the scrollable range as total content height minus the visible extent.
 */
package com.taobao.ju.android.common.jui.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ExtendedScrollView extends ScrollView {
    private com.taobao.ju.android.common.jui.scrollview.OnScrollChangeListener mScollListener;

    public ExtendedScrollView(Context context) {
        super(context);
    }

    public ExtendedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // 判断是否可以向上或向下滚动
    public boolean canScrollVertical(int direction) {
        final int offset = computeVerticalScrollOffset();
        final int range = computeVerticalScrollRange() - computeVerticalScrollExtent();
        // When the content is no taller than the view, the range is 0, so neither direction can
        // scroll.
        if (range == 0)
            return false;
        if (direction < 0) {
            return (offset > 0);
        } else {
            // The last pixel does not count as scrollable. With a range of 500, an offset of 499
            // already counts as the bottom.
            return (offset < range - 1);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScollListener != null) {
            mScollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    /**
     * Only one listener is kept, so a new call replaces the old one. Passing null stops
     * forwarding.
     */
    public void setOnScrollChangeListener(com.taobao.ju.android.common.jui.scrollview.OnScrollChangeListener scollListener) {
        mScollListener = scollListener;
    }

    public int getCanScrollRange() {
        return computeVerticalScrollRange() - computeVerticalScrollExtent();
    }
}
