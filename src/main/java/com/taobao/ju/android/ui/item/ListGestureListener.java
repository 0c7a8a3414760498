/*
 * Feeds touch gestures into the given NumberTipListView by writing its package-visible fields.
 * onDown records where the touch began. onScroll reports that start point and the current point to
 * the list's scroll-position listener, if one is set. onFling sets or clears the list's fast-fling
 * flag.
 */
package com.taobao.ju.android.ui.item;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 处理列表的触摸事件，比如判断快速滑动等等
 */
class ListGestureListener implements GestureDetector.OnGestureListener {
    final NumberTipListView listView;

    ListGestureListener(NumberTipListView listView) {
        this.listView = listView;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Each new touch overwrites the stored start point, so onScroll always measures from the
        // latest down event. Returning false reports the event as not handled.
        float y = e.getY();
        float x = e.getX();
        listView.mLastMotionY = y;
        listView.mLastMotionX = x;
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // 回调
        if (listView.mOnScrollPositionChangeListener != null) {
            // Reports from the down point to the current touch point. For
            // example, a down at y=100 with the finger now at y=85 reports 100 to 85.
            listView.mOnScrollPositionChangeListener.onScrollPositionChanged(listView.mLastMotionX, listView.mLastMotionY, e2.getX(), e2.getY());
        }

        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // 设置手势是否是快速滑动
        if (Math.abs(velocityY) > listView.mFastFlingVelocity) {
            listView.mFastFling = true;
        } else {
            listView.mFastFling = false;
        }

        return false;
    }
}
