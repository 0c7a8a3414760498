/*
 * ViewPager meant to sit inside another scrolling view; once a drag clearly moves sideways, it
 * keeps the parent from taking the gesture. The first move of a gesture records the start point,
 * and a later move past the touch slop locks one direction per gesture. If horizontal movement
 * wins, it calls requestDisallowInterceptTouchEvent(true). Up, cancel or any later event after a
 * lock clears the state and lets the parent intercept again. Every event still goes to
 * ViewPager.onTouchEvent.
 */
package com.tmall.wireless.module.search.component.entity;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class TMSearchNestedViewPager extends ViewPager {

    private static final float INVALID_POINTER = -1f;
    private int mTouchSlop;
    private float downX = INVALID_POINTER;
    private float downY = INVALID_POINTER;
    private boolean lockDir;

    public TMSearchNestedViewPager(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public TMSearchNestedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // DOWN only clears the lock; the start point comes from the first MOVE, because
                // the coordinates are still INVALID_POINTER after the previous reset.
                lockDir = false;
                break;

            case MotionEvent.ACTION_UP:
                downX = INVALID_POINTER;
                downY = INVALID_POINTER;
                lockDir = false;
                requestDisallowInterceptTouchEvent(false);
                break;

            case MotionEvent.ACTION_MOVE: {
                if (downX == INVALID_POINTER && downY == INVALID_POINTER) {
                    downX = ev.getX();
                    downY = ev.getY();
                    break;
                }

                final float x = ev.getX();
                final float y = ev.getY();
                final float xDiff = Math.abs(x - downX);
                final float yDiff = Math.abs(y - downY);

                // With a slop of 16: xDiff 20 and yDiff 5 locks horizontal and blocks the parent,
                // while xDiff 5 and yDiff 20 locks vertical and leaves the parent free. Equal
                // diffs do not lock, so the next move decides.
                if (!lockDir && (xDiff > mTouchSlop || yDiff > mTouchSlop)
                        && xDiff != yDiff) {
                    lockDir = true;
                    if (xDiff > yDiff) {
                        // tag当前是左右滑动
                        requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            }

            // CANCEL always resets the state; every other action resets it only if a direction was locked.
            case MotionEvent.ACTION_CANCEL:
            default:
                if (lockDir || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                    downX = INVALID_POINTER;
                    downY = INVALID_POINTER;
                    lockDir = false;
                    requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        // The pager always handles the event itself; only the parent's interception is affected
        // above.
        return super.onTouchEvent(ev);
    }

}
