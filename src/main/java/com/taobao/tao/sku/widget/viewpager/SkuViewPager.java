/*
 * Wraps ViewPager touch handling so that an IllegalArgumentException from the base class is logged
 * with its stack trace instead of propagating. In that case both methods report false, so the
 * event counts as unconsumed or not intercepted.
 */
package com.taobao.tao.sku.widget.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.taobao.android.detail.protocol.utils.LogUtils;

public class SkuViewPager extends ViewPager {


    public SkuViewPager(Context context) {
        super(context);
    }

    public SkuViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean ret = false;
        try {
            // On a caught exception ret stays false, so the event is reported as not handled.
            ret = super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            LogUtils.printStackTrace(e);
        }
        return ret;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean ret = false;
        try {
            // A false result on failure leaves the gesture with the child views rather than the
            // pager.
            ret = super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            LogUtils.printStackTrace(e);
        }
        return ret;
    }
}
