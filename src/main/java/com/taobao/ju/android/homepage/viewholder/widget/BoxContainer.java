/*
 * A vertical LinearLayout that reports each size change to at most one registered listener, so
 * outside code can react to its new width and height after layout.
 */
package com.taobao.ju.android.homepage.viewholder.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BoxContainer extends LinearLayout {

    /**
     * Holds the single listener; setting a new one replaces the old one, and null turns reporting
     * off.
     */
    SizeChangeListener mSizeChangeListener;

    public BoxContainer(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public BoxContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public BoxContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BoxContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The listener is called only after the superclass has handled the change, and it receives
        // the same four values unchanged.
        super.onSizeChanged(w, h, oldw, oldh);
        if (mSizeChangeListener != null) {
            mSizeChangeListener.onSizeChanged(w, h, oldw, oldh);
        }
    }

    public void setSizeChangeListener(SizeChangeListener sizeChangeListener) {
        mSizeChangeListener = sizeChangeListener;
    }

    public static interface SizeChangeListener {
        void onSizeChanged(int w, int h, int oldw, int oldh);
    }
}
