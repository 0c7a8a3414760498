/*
 * A vertical seek bar that reports zoom ratios to a ZoomListener. Measurement and size callbacks
 * swap width and height so the horizontal base bar lays out along the view's height, and drawing
 * rotates it upright. add and minus step progress by a share of the maximum, and a touch-down
 * jumps progress to the touch height.
 */
package com.taobao.ma.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class CustomSeekBar extends SeekBar {
    private float mAddOrMinusRatio;
    private int mMaxBarValue;
    private ZoomListener mZoomListener;

    /**
     * Must run after the max is set and before add, minus or touch handling, which read the cached
     * max. The default step is one eighth of it.
     */
    public void init() {
        this.mMaxBarValue = getMax();
        this.mAddOrMinusRatio = 0.125f;
    }

    public CustomSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSeekBar(Context context) {
        super(context);
    }

    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The arguments are swapped so the base bar takes the view's height as its length.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Re-runs sizing so the base class repositions the thumb for the swapped dimensions.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    // Draws the bar vertically, bottom to top.
    protected void onDraw(Canvas c) {
        c.rotate(-90.0f);
        c.translate(-((float) getHeight()), 0.0f);
        super.onDraw(c);
    }

    public void setAddOrMinusRatio(float value) {
        this.mAddOrMinusRatio = value;
    }

    /**
     * Requires a listener, because the new ratio is always reported.
     */
    public void add() {
        // With max 100 and ratio 0.125 the step is (int) 12.5 = 12, and SeekBar clamps the result
        // to its range.
        int newProg = getProgress() + ((int) (((float) this.mMaxBarValue) * this.mAddOrMinusRatio));
        setProgress(newProg);
        this.mZoomListener.onZoom(((float) getProgress()) / ((float) this.mMaxBarValue));
    }

    public void minus() {
        int newProg = getProgress() - ((int) (((float) this.mMaxBarValue) * this.mAddOrMinusRatio));
        setProgress(newProg);
        this.mZoomListener.onZoom(((float) getProgress()) / ((float) this.mMaxBarValue));
    }

    public boolean onTouchEvent(MotionEvent event) {
        int max = this.mMaxBarValue;
        float y = (float) getHeight();
        float eventY = event.getY();
        int progress = 0;
        // The ratio is measured up from the bottom: with height 400, a touch at y 100 gives 0.75,
        // which is progress 75 of 100.
        float ratio = 1.0f - (eventY / y);
        // The action is masked: 0 is down and 1 is up, and only down moves the bar.
        switch (event.getAction() & 255) {
            case 0:
                progress = (int) (((float) max) * ratio);
                setProgress(progress);
                this.mZoomListener.onZoom(ratio);
                break;
            case 1:
                break;
            default:
                return false;
        }
        return false;
    }

    public void setZoomListener(ZoomListener zoomListener) {
        this.mZoomListener = zoomListener;
    }

    public interface ZoomListener {
        void onZoom(float ratio);
    }
}
