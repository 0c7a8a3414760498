package com.taobao.ju.android.compat.ui.listview;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Tells the list whether the latest fling was a fast one (its vertical speed above the list's
 * fast-fling velocity).
 */
class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {
    final NumberTipListView listView;

    FlingGestureListener(NumberTipListView listView) {
        this.listView = listView;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        listView.mFastFling = Math.abs(velocityY) > listView.mFastFlingVelocity;
        return false;
    }
}
