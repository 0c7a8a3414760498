/*
 * Holds rounded-corner settings for a host view: which of the four corners are rounded, the radius
 * (10 by default) and a fast-mode flag. Every drawing and layout hook is empty and interceptOnDraw
 * returns false, so the host draws as usual. The feature only asks the host to lay out again when
 * attached, and to redraw when the radius changes or scrolling stops.
 */
package com.tmall.wireless.ui.feature.customShape;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.tmall.uikit.feature.callback.CanvasCallback;
import com.tmall.uikit.feature.callback.LayoutCallback;
import com.tmall.uikit.feature.features.AbsFeature;
import com.tmall.wireless.ui.feature.TMInterceptOnDrawCallback;

/**
 *  圆角效果Feature
 */
public class TMRoundCornerViewFeature extends AbsFeature<View> implements CanvasCallback, LayoutCallback,
        TMInterceptOnDrawCallback {

    //四角的样式
    private boolean mLeftTopCorner = true;
    private boolean mLeftBottomCorner = true;
    private boolean mRightTopCorner = true;
    private boolean mRightBottomCorner = true;

    /**
     * Set through disableFastScroll.
     */
    private boolean mDisableFastMode = false;

    private float mRadius = 10;
    /**
     * Starts false; scroll(false) redraws the host only while it is false.
     */
    private boolean hasDraw = false;

    /**
     * Arguments run clockwise from top-left; unlike setRadius this does not invalidate the host,
     * so a redraw must be requested separately.
     */
    public void setStyle(boolean leftTop, boolean rightTop, boolean rightBottom, boolean leftBottom, float radius) {
        mLeftTopCorner = leftTop;
        mRightTopCorner = rightTop;
        mRightBottomCorner = rightBottom;
        mLeftBottomCorner = leftBottom;
        mRadius = radius;
    }

    @Override
    public void beforeOnDraw(Canvas canvas) {
    }

    @Override
    public void afterOnDraw(Canvas canvas) {
    }

    @Override
    public void beforeDraw(Canvas canvas) {
    }

    @Override
    public void afterDraw(Canvas canvas) {
    }

    @Override
    public void beforeDispatchDraw(Canvas canvas) {
    }

    @Override
    public void afterDispatchDraw(Canvas canvas) {
    }

    @Override
    public void beforeOnLayout(boolean b, int i, int i1, int i2, int i3) {
    }

    @Override
    public void afterOnLayout(boolean b, int i, int i1, int i2, int i3) {
    }

    private void invalidateHost() {
        // Does nothing before a host is attached.
        if (mHost != null) {
            mHost.invalidate();
        }
    }

    @Override
    public void setHost(View v) {
        super.setHost(v);
        // Asks the newly attached host to be measured and laid out again with the feature in
        // place.
        v.requestLayout();
    }

    public void setRadius(float radius) {
        // An unchanged radius skips the redraw.
        if (radius != mRadius) {
            mRadius = radius;
            invalidateHost();
        }
    }

    public float getRadius() {
        return mRadius;
    }

    @Override
    public boolean interceptOnDraw(Canvas canvas) {
        // Returning false lets the host's own onDraw always run.
        return false;
    }

    @Override
    public void scroll(boolean isScroll) {
        // Redraws when scrolling ends; unlike invalidateHost this does not check for a host, so
        // setHost must have run first.
        if (!isScroll && !hasDraw) {
            getHost().invalidate();
        }
    }

    /**
     * Returns this so calls can be chained.
     */
    public TMRoundCornerViewFeature disableFastScroll(boolean disable) {
        mDisableFastMode = disable;
        return this;
    }


    public boolean isLeftBottomCorner() {
        return mLeftBottomCorner;
    }

    /**
     * Corner setters do not invalidate; the change shows on the host's next redraw.
     */
    public void setLeftBottomCorner(boolean leftBottomCorner) {
        this.mLeftBottomCorner = leftBottomCorner;
    }

    public boolean isLeftTopCorner() {
        return mLeftTopCorner;
    }

    public void setLeftTopCorner(boolean leftTopCorner) {
        this.mLeftTopCorner = leftTopCorner;
    }

    public boolean isRightBottomCorner() {
        return mRightBottomCorner;
    }

    public void setRightBottomCorner(boolean rightBottomCorner) {
        this.mRightBottomCorner = rightBottomCorner;
    }

    public boolean isRightTopCorner() {
        return mRightTopCorner;
    }

    public void setRightTopCorner(boolean rightTopCorner) {
        this.mRightTopCorner = rightTopCorner;
    }

    @Override
    public void constructor(Context context, AttributeSet attr, int style) {
    }
}
