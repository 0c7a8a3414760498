/*
 * Image view that draws its content zoomed about its centre and can shrink that zoom back to
 * normal over time. setInitialScale sets a zoom that is drawn still while no animation runs.
 * startMagic records a start time, and onDraw then interpolates from that zoom to 1, redrawing
 * each frame until it reaches 1.
 */
package com.taobao.tao.ju.mustbuy;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.taobao.ju.android.common.widget.JuImageView;

public class MustBuyImageView extends JuImageView {
    /**
     * Start time on the animation clock in milliseconds; zero means no animation is running.
     */
    private long mStartTime;
    private long mDuration;
    private float mScale = 0.0f;
    private Interpolator mInterpolator = new LinearInterpolator();

    public MustBuyImageView(Context context) {
        super(context);
    }

    public MustBuyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MustBuyImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /*
     * (non-Javadoc)
     * @see android.view.View#onDraw(android.graphics.Canvas)
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (mStartTime > 0) {
            canvas.save();
            long now = AnimationUtils.currentAnimationTimeMillis();
            long normalizedTime = now - mStartTime;

            // Fraction of the duration elapsed, capped at 1; a zero duration takes the first
            // branch, so it never divides by zero.
            final float normalized = normalizedTime >= mDuration ? 1.0f : ((float) normalizedTime) / mDuration;

            // Goes from mScale at the start to 1 at the end: with mScale 1.2, a duration of 3000
            // and 1500 ms elapsed, normalized is 0.5 and scale is 1.1.
            float scale = mScale - (mScale - 1.0f) * mInterpolator.getInterpolation(normalized);

            canvas.scale(scale, scale, getWidth() / 2, getHeight() / 2);
            super.onDraw(canvas);
            canvas.restore();
            // Asks for another frame while still enlarged; once at 1 it clears the start time and
            // zoom so later draws take the plain path.
            if (scale > 1.0f) {
                invalidate();
            } else {
                mStartTime = 0;
                mScale = 1.0f;
            }
        } else if (mScale > 1.0f) {
            canvas.save();
            canvas.scale(mScale, mScale, getWidth() / 2, getHeight() / 2);
            super.onDraw(canvas);
            canvas.restore();

        } else {
            super.onDraw(canvas);
        }
    }

    public void startMagic(int duration) {
        mDuration = duration;
        mStartTime = AnimationUtils.currentAnimationTimeMillis();
        invalidate();
    }

    public void setInitialScale(float scale) {
        mScale = scale;
        invalidate();
    }
}
