package com.taobao.weapp.view;

import android.content.Context;
import android.widget.GridView;

/** Stand-in for the WeApp SDK's WeBasicGridView (not in the first commit): a grid, as tall as its rows when it does not scroll. */
public class WeBasicGridView extends GridView {
    private boolean unScroll;
    private boolean needNextPage;

    public WeBasicGridView(Context context, boolean unScroll) {
        super(context);
        this.unScroll = unScroll;
    }

    public boolean isUnScroll() {
        return unScroll;
    }

    public void setUnScroll(boolean unScroll) {
        this.unScroll = unScroll;
    }

    public boolean isNeedNextPage() {
        return needNextPage;
    }

    public void setNeedNextPage(boolean needNextPage) {
        this.needNextPage = needNextPage;
    }

    public void releaseListeners() {
        setOnScrollListener(null);
        setOnItemClickListener(null);
    }

    /** A grid that does not scroll is as tall as all its rows. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (unScroll) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
