package com.taobao.ju.android.detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * The detail page's list: tells a listener how far down it is scrolled (in px from the top of the
 * first item) and when it reaches or leaves its end.
 */
public class DetailListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnScrollYDistanceChangeListener {
        void onScrollYChange(int scrollY, int lastScrollY);

        void onScrollStartFromEnd();

        void onScrollToEnd();
    }

    private OnScrollYDistanceChangeListener scrollYListener;
    private final SparseIntArray itemHeights = new SparseIntArray();
    private int lastScrollY;
    private boolean atEnd;

    public DetailListView(Context context) {
        this(context, null);
    }

    public DetailListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public void setOnScrollYDistanceChangeListener(OnScrollYDistanceChangeListener listener) {
        this.scrollYListener = listener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollYListener == null || visibleItemCount == 0) {
            return;
        }
        for (int i = 0; i < visibleItemCount; i++) {
            View child = getChildAt(i);
            if (child != null) {
                itemHeights.put(firstVisibleItem + i, child.getHeight());
            }
        }
        View first = getChildAt(0);
        int scrollY = first == null ? 0 : -first.getTop();
        for (int i = 0; i < firstVisibleItem; i++) {
            scrollY += itemHeights.get(i);
        }
        if (scrollY != lastScrollY) {
            scrollYListener.onScrollYChange(scrollY, lastScrollY);
            lastScrollY = scrollY;
        }
        boolean end = firstVisibleItem + visibleItemCount >= totalItemCount;
        if (end != atEnd) {
            atEnd = end;
            if (end) {
                scrollYListener.onScrollToEnd();
            } else {
                scrollYListener.onScrollStartFromEnd();
            }
        }
    }

    /** Lets go of the listener and the items when the page closes. */
    public void destroy() {
        scrollYListener = null;
        setOnScrollListener(null);
        setAdapter(null);
        itemHeights.clear();
    }
}
