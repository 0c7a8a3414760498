/*
 * Draws a circular countdown over a centred number, with a grey ring, a progress arc that grows
 * clockwise from 12 o'clock, and the seconds left as the text. initTimer must come first: it
 * derives the tick step and builds a TCountDownTimer. Each tick advances the arc by one degree and
 * lowers the shown second every mIntervalToCount ticks. When the count reaches zero, onFinish
 * resets the text, counters and arc and notifies the OnTimerUpListener. onMeasure squares the
 * drawing area from the measure specs, and onDraw paints the ring, then the arc, then the text on
 * top.
 */
package com.taobao.ju.android.live.gift.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.taobao.ju.android.live.utils.TCountDownTimer;

public class CountDownCircleView extends TextView {

    private static int mCircleColor = Color.parseColor("#eeeeee");
    private static int mProgressLineColor = Color.parseColor("#999999");

    private Paint mCirclePaint;
    /**
     * Stroke width in pixels, used for both ring and arc and subtracted from the diameter so the
     * stroke stays inside the view.
     */
    private int mCircleWidth = 10;


    private int mRadius = 0;
    private int mWidth = 0;
    private int mHeight = 0;
    private int mCenter = 0;
    /**
     * Degrees of arc drawn, raised by one per tick and reset to 0 on finish or restart.
     */
    int mSweepAngle = 0;
    TCountDownTimer timer;
    int mCircleTime = 60;
    /**
     * Ticks per displayed second, derived in initTimer; mAcIntervalToCount is the working copy
     * counted down to 1.
     */
    int mIntervalToCount = 6;
    int mAcIntervalToCount = 6;
    /**
     * Seconds currently shown, counted down from mCircleTime.
     */
    int mAcCountDownInterval = 60;

    private RectF mProgressLineRect;


    OnTimerUpListener mOnTimeUpListener;

    private boolean isInited=false;
    private boolean isStart=false;


    public CountDownCircleView(Context context) {
        super(context);
        initPaint();
        initText();
    }

    public CountDownCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
        initText();
    }

    public CountDownCircleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
        initText();
    }

    public void setCircleWidth(int circleWidth) {
        this.mCircleWidth = circleWidth;
        // Updates the paint as well, because initPaint already applied the earlier width.
        mCirclePaint.setStrokeWidth(this.mCircleWidth);
    }

    public void setOnTimeUpListener(OnTimerUpListener onTimeUpListener){
        this.mOnTimeUpListener=onTimeUpListener;
    }

    private void initPaint() {
        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setStrokeWidth(mCircleWidth);
    }

    private void initText() {
        this.setGravity(Gravity.CENTER);
    }

    public void setCircleColor(int color){
        mCircleColor = color;
    }

    public void setProgressLineColor(int color){
        mProgressLineColor = color;
    }


    public void initTimer(int countDownInterval) {
        // A second call ignores its argument and restarts with the interval from the first call.
        if (isInited) {
            //已经初始化了的话，直接刷新
            restart();
        } else {
        setText(String.valueOf(countDownInterval));
        mCircleTime = countDownInterval;
            mAcCountDownInterval = countDownInterval;
        int totalMillis = mCircleTime * 1000;
        // Splits the total time into about 360 steps, one per degree of arc. For 60 s: 60000 / 360
        // + 1 = 167 ms per tick.
        int timerStep = totalMillis / 360 + 1;
        // Ticks needed for about one second: 1000 / 167 + 1 = 6, so the label changes every 6
        // ticks, about 1002 ms.
        mIntervalToCount = 1000 / (totalMillis / 360 + 1) + 1;
        mAcIntervalToCount = mIntervalToCount;

        timer = new TCountDownTimer(totalMillis, timerStep) {

            @Override
            public void onTick(long millisUntilFinished) {
                if (mSweepAngle > 360) {
                    mSweepAngle = 360;
                } else {
                    mSweepAngle++;
                }
                invalidate();
                // With 6 ticks per second, ticks 1–5 count mAcIntervalToCount from 6 down to 1,
                // and tick 6 lowers the second and resets it to 6.
                if (mAcIntervalToCount <= 1) {
                    mAcCountDownInterval--;
                    {
                        if (mAcCountDownInterval == 0) {
                            // The timer is stopped and onFinish is called directly once the
                            // display reaches zero, so finishing does not wait for the timer's own
                            // end.
                            timer.cancel();
                            onFinish();
                        } else {
                            mAcIntervalToCount = mIntervalToCount;
                            setText(mAcCountDownInterval + "");
                        }
                    }
                } else {
                    mAcIntervalToCount--;
                }
            }

            @Override
            public void onFinish() {
                setText(mCircleTime+ "");
                mAcCountDownInterval = mCircleTime;
                mAcIntervalToCount = mIntervalToCount;
                mSweepAngle = 0;
                isStart=false;
                if(mOnTimeUpListener!=null){
                    mOnTimeUpListener.onFinish();
                }
            }
        };
        timer.start();
        isInited=true;
        isStart=true;
        }


    }

    public void restart() {
        if(timer==null){
            // The timer exists only after initTimer, so restart cannot run first.
            throw new RuntimeException("method initTimer(int countDownInterval) didn't called before restart()");
        }
        timer.cancel();
        mSweepAngle = 0;
        // Restores the same state onFinish does, then starts the same timer object again.
        mAcCountDownInterval = mCircleTime;
        mAcIntervalToCount = mIntervalToCount;
        setText(mCircleTime + "");
        timer.start();
        isInited=true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawCircle(canvas);
        drawProgressLine(canvas);
        // Called last so the number is painted over the ring and arc.
        super.onDraw(canvas);
    }

    private void drawCircle(Canvas canvas) {
        // mCenter stays 0 until onMeasure runs, so nothing is drawn before measurement.
        if (mCenter > 0) {
            mCirclePaint.setColor(mCircleColor);
            canvas.drawCircle(mCenter, mCenter, mRadius, mCirclePaint);
        }
    }


    private void drawProgressLine(Canvas canvas) {
        if (mWidth > 0) {
            // The bounds are built once, from the radius at the first draw, and reused.
            if (mProgressLineRect == null) {
                mProgressLineRect = new RectF(
                        mCenter - mRadius,
                        mCenter - mRadius,
                        mCenter + mRadius,
                        mCenter + mRadius);
            }
            mCirclePaint.setColor(mProgressLineColor);
            // Starts at -90°, the top of the circle, and sweeps clockwise by mSweepAngle degrees.
            canvas.drawArc(mProgressLineRect, -90,mSweepAngle, false, mCirclePaint);
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // mWidth takes the height spec and mHeight the width spec, and both are cut to the smaller
        // side below. The circle then fits a square at the top-left.
        mWidth = measureHeight(heightMeasureSpec);
        mHeight = measureWidth(widthMeasureSpec);
        this.setMeasuredDimension(mHeight, mWidth);
        if (mHeight > mWidth) {
            mHeight = mWidth;
        } else {
            mWidth = mHeight;
        }
        // Example: 100×80 with a 4 px stroke gives side 80, radius (80 − 4) / 2 = 38, centre 40.
        mRadius = (mWidth - mCircleWidth) / 2;
        mCenter = mWidth / 2;
    }

    private int measureWidth(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.AT_MOST) {
            // Under AT_MOST this uses the width TextView measured in super.onMeasure. UNSPECIFIED
            // gives 0, which stops all drawing.
            specSize = getMeasuredWidth();
        } else if (specMode == MeasureSpec.EXACTLY) {
            // do nothing
        } else {
            specSize = 0;
        }

        return specSize;
    }

    private int measureHeight(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.AT_MOST) {
        } else if (specMode == MeasureSpec.EXACTLY) {
            // do nothing
        } else {
            specSize = 0;
        }

        return specSize;
    }

    public void onDestroy(){
        // Stops ticks and drops the listener so the view no longer calls back after teardown.
        if(timer!=null){
            timer.cancel();
        }
        mOnTimeUpListener=null;
    }

    public  interface OnTimerUpListener{
        void onFinish();
    }
}
