/*
 * Abstract RelativeLayout base for the content child that the scroll container finds by type. Each
 * touch dispatch, intercept and touch callback calls ActionLog.log with a fixed tag and the method
 * name, then returns RelativeLayout's result unchanged.
 */
package com.taobao.ju.android.compat.ui.scroll.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.taobao.ju.android.compat.ui.scroll.util.ActionLog;

public abstract class ScrollContent extends RelativeLayout {
    public ScrollContent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollContent(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Logging happens before dispatch, so the entry is written even when a child then consumes
        // the event.
        ActionLog.log("SystemAction-chlid", "dispatchTouchEvent");
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ActionLog.log("SystemAction-chlid", "onInterceptTouchEvent");
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        ActionLog.log("SystemAction-chlid", "onTouchEvent");
        return super.onTouchEvent(ev);
    }


}
