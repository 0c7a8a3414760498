/*
 * Draws a stopwatch-style pull-to-refresh indicator made of a circle, a short fixed hand, a long
 * hand whose angle follows a percent value, and a crown bar with a stem above the circle.
 * setPercent turns the long hand while the user pulls, and at 100 or more the crown is drawn down
 * against the circle. startRefresh then turns the hand backwards on every animation frame until
 * stopRefresh resets the state.
 */
package com.taobao.ju.android.common.jui.pulltorefresh;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

import com.taobao.ju.android.common.R;

public class ClockProgressView extends View {

    private static final int REFRESH_THRESHOLD = 100;

    private static final int REFRESH_STEP = 3;

    private static final float LONGHAND_RATIO = 0.8f;

    private static final float SHORTHAN_RATIO = 0.5f;

    private static final float STROKE_WIDTH_RATIO = 0.08f;

    private static final float HEADBAR_RATIO = 0.35f;

    private float mRadius = 50;

    private float mCx;

    private float mCy;

    private boolean mRefreshing = false;

    private int mPercent = 0;

    public ClockProgressView(Context context) {
        super(context);
    }

    public ClockProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClockProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The radius leaves room above the circle for the crown. With h 100 and no padding, the
        // radius is 40, the stroke is 3.2 and mCy is 56.8, so the circle's top edge sits at 16.8.
        mRadius = (h - getPaddingTop() - getPaddingBottom()) / 2.5f;
        mCx = w / 2f;
        // Subtracting a full stroke width keeps the stroked outline clear of the bottom padding.
        mCy = h - getPaddingBottom() - mRadius - mRadius * STROKE_WIDTH_RATIO;
        // The paint is set up here rather than in the constructor because its stroke width scales
        // with the radius.
        initPaint();
    }

    private void initPaint() {
        mPaint.setColor(getResources().getColor(R.color.jhs_jui_c_main));
        mPaint.setStrokeWidth(mRadius * STROKE_WIDTH_RATIO);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
    }

    /**
     * The field initializer runs at construction, so the paint exists before the first
     * onSizeChanged configures it.
     */
    private Paint mPaint = new Paint();

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(mCx, mCy, mRadius, mPaint);
        // Past the threshold the crown sits just above the circle; in the example the bar is at
        // 9.8 and the stem runs from 16.8 up to it. Otherwise the bar sits at the top padding with
        // the stem hanging down from it.
        if (mPercent >= REFRESH_THRESHOLD && !mRefreshing) {
            canvas.drawLine(mCx - mRadius * HEADBAR_RATIO, mCy - mRadius - mRadius * HEADBAR_RATIO / 2, mCx
                    + mRadius * HEADBAR_RATIO, mCy - mRadius - mRadius * HEADBAR_RATIO / 2, mPaint);
            canvas.drawLine(mCx, mCy - mRadius, mCx, mCy - mRadius - mRadius * HEADBAR_RATIO / 2, mPaint);
        } else {
            canvas.drawLine(mCx - mRadius * HEADBAR_RATIO, getPaddingTop() + mRadius * STROKE_WIDTH_RATIO / 2, mCx
                    + mRadius * HEADBAR_RATIO, getPaddingTop() + mRadius * STROKE_WIDTH_RATIO / 2, mPaint);
            canvas.drawLine(mCx, getPaddingTop() + mRadius * STROKE_WIDTH_RATIO / 2, mCx, getPaddingTop() + mRadius
                    * HEADBAR_RATIO + mRadius * STROKE_WIDTH_RATIO / 2, mPaint);
        }
        canvas.drawLine(mCx, mCy, mCx, mCy - mRadius * SHORTHAN_RATIO, mPaint);
        // Each percent is 3.6 degrees, so 100 is a full turn back to twelve o'clock and 25 points
        // to three o'clock. The y value subtracts the cosine because screen y grows downward.
        double radians = Math.toRadians(mPercent * 3.6f);
        float x = (float) (mCx + mRadius * LONGHAND_RATIO * Math.sin(radians));
        float y = (float) (mCy - mRadius * LONGHAND_RATIO * Math.cos(radians));
        canvas.drawLine(mCx, mCy, x, y, mPaint);
    }

    public void setPercent(int percent) {
        if (!mRefreshing) {
            mPercent = percent;
            invalidate();
        }
    }

    private Runnable mRefershingRunnable = new Runnable() {
        @Override
        public void run() {
            // Each frame moves the hand back 3 percent, which is 10.8 degrees. mPercent keeps
            // falling below zero, and the hand keeps turning counter-clockwise.
            mPercent = mPercent - REFRESH_STEP;
            invalidate();

            // The runnable reposts itself for the next frame, so it keeps running until
            // stopRefresh removes it.
            ViewCompat.postOnAnimation(ClockProgressView.this, mRefershingRunnable);
        }
    };

    public void startRefresh() {
        // A refresh starts only once the view has been pulled to the threshold. The mRefreshing
        // flag also blocks setPercent and a second start.
        if (mPercent >= REFRESH_THRESHOLD && !mRefreshing) {
            ViewCompat.postOnAnimation(this, mRefershingRunnable);
            mRefreshing = true;
        }
    }

    public void stopRefresh() {
        // Removing the pending callback breaks the self-reposting loop.
        removeCallbacks(mRefershingRunnable);
        mPercent = 0;
        mRefreshing = false;
        invalidate();
    }

}
