/*
 * A ScrollView that tells a single optional listener about every touch event before its normal
 * dispatch.
 */
package com.tmall.wireless.module.search.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class TMSearchScrollViewWithDispatchTouchListener extends ScrollView {

    private DispatchTouchListener dispatchTouchListener;

    public TMSearchScrollViewWithDispatchTouchListener(Context context) {
        super(context);
    }

    public TMSearchScrollViewWithDispatchTouchListener(Context context,
                                                       AttributeSet attrs) {
        super(context, attrs);
    }

    public TMSearchScrollViewWithDispatchTouchListener(Context context,
                                                       AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * sethandler
     *
     * @param dispatchTouchListener
     */
    public void setDispatchTouchListener(DispatchTouchListener dispatchTouchListener) {
        // A second call replaces the earlier listener, and passing null turns the notification
        // off.
        this.dispatchTouchListener = dispatchTouchListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (dispatchTouchListener != null) {
            // The listener also sees events that children will later consume. Its result is
            // ignored, so it cannot stop normal dispatch or change the return value.
            dispatchTouchListener.onDispatchTouch(this, ev);
        }
        return super.dispatchTouchEvent(ev);
    }

}
