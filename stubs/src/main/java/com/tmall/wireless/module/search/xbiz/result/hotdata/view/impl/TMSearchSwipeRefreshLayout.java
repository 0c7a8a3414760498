package com.tmall.wireless.module.search.xbiz.result.hotdata.view.impl;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Stand-in for the search module's pull-to-refresh layout (not in the first commit): a
 * SwipeRefreshLayout that asks its callback whether the child (a web page) can still scroll up.
 */
public class TMSearchSwipeRefreshLayout extends SwipeRefreshLayout {

    public interface CanChildScrollUpCallback {
        boolean canSwipeRefreshChildScrollUp();
    }

    private CanChildScrollUpCallback callback;

    public TMSearchSwipeRefreshLayout(Context context) {
        super(context);
    }

    public void setCanChildScrollUpCallback(CanChildScrollUpCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean canChildScrollUp() {
        return callback != null ? callback.canSwipeRefreshChildScrollUp() : super.canChildScrollUp();
    }
}
