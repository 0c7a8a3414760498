/*
 * Draws one decimal digit that rolls, one step at a time, from a start digit to a target digit.
 * setNumber sets the start and target after a delay. While they differ, each onDraw posts
 * mRotaryRunnable, which moves mOffset by an eased step and invalidates, so drawing and the
 * runnable drive each other frame by frame. When mOffset passes ±1, onDraw resets it and advances
 * the current digit by one, with 9 wrapping to 0. The canvas is shifted by mOffset times the view
 * height, so the current and next digits slide past the centre. Once current equals target,
 * onRotaryEnd is sent if startRotary had armed mAnimaRunning.
 */
package com.taobao.ju.android.homepage.widget.rotarynumber;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

public class RotaryNumberItemView extends View {

    public static final int ROTARY_DIRECTION_UP = 0;
    public static final int ROTARY_DIRECTION_DOWN = 1;

    public int mCurrentNumber;
    public int mTargetNumber;
    /**
     * Target minus start, set by setNumber and used as the divisor of the progress fraction in
     * mRotaryRunnable. It is negative when a digit wraps, e.g. 9 to 0 gives -9.
     */
    public int mDeltaNumber;
    /**
     * Scroll position as a fraction of the measured height. It runs from 0 toward -1 when rolling
     * up and toward +1 when rolling down, then returns to 0 as the digit advances.
     */
    public float mOffset;
    public int mRotaryDirection = ROTARY_DIRECTION_UP;
    public Interpolator mInterpolator = new RotaryInterpolator();

    private RotaryListener mRotaryListener;
    /**
     * Digit drawn one slot beyond the current one: current+1 with 9 wrapping to 0, whichever
     * direction is set.
     */
    private int mNextNumber;
    private Typeface mTypeface;
    private int mTextCenterX;
    private int mTextHeight;
    private Rect mTextBounds = new Rect();
    private int mTextSizePx = 0;
    private int mTextColor = 0xff000000;
    private Paint mPaint;
    /**
     * When true, onDraw holds mOffset at 0 and posts no frame, so the digit stays put until
     * stopRotary or setFromNumber moves it.
     */
    private boolean mIgnoreAnima = false;
    /**
     * Set by startRotary and cleared by onDraw when current reaches target, so onRotaryEnd fires
     * once per started run.
     */
    private boolean mAnimaRunning = false;

    private Runnable mRotaryRunnable = new Runnable() {
        @Override
        public void run() {
            // Progress through the whole run, from 0 upward. Example from 2 to 7 (delta 5): at
            // current 2 this is 1 - 5/5 = 0; at current 6 it is 1 - 1/5 = 0.8.
            float interpolation = 1 - (mTargetNumber - mCurrentNumber) * 1.0f / mDeltaNumber;
            if (mRotaryDirection == ROTARY_DIRECTION_UP) {
                // The step shrinks as progress grows, so the roll decelerates. With
                // RotaryInterpolator, progress 0 gives (1.1 - 0.146) * 0.23 ≈ 0.219 per frame,
                // about five frames per digit. Progress 0.8 gives (1.1 - 0.727) * 0.23 ≈ 0.086,
                // about twelve frames. The extra 0.1 keeps the step above zero even if an
                // interpolator returns 1.
                mOffset = mOffset - (1+0.1f-mInterpolator.getInterpolation(interpolation)) * 0.23f;
            } else {
                mOffset = mOffset + (1+0.1f-mInterpolator.getInterpolation(interpolation)) * 0.23f;
            }
            // invalidate leads to onDraw, which reposts this runnable while the digit differs from
            // the target; the pair forms the animation loop.
            invalidate();
        }
    };

    public RotaryNumberItemView(Context context) {
        this(context, null);
    }

    public RotaryNumberItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The paint starts at text size 0, so the height measured here is only refreshed once
     * setTextSizeByPx runs.
     */
    public RotaryNumberItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(mTextSizePx);
        mPaint.setColor(mTextColor);
        if (mTypeface != null) {
            mPaint.setTypeface(mTypeface);
        }
        measureTextHeight();
    }

    public RotaryListener getRotaryListener() {
        return mRotaryListener;
    }

    public void setRotaryListener(RotaryListener rotaryListener) {
        this.mRotaryListener = rotaryListener;
    }

    /**
     * 设置数字
     * @param fromNum
     * @param toNum
     * @param delay 因为需要逐个显示，所以需要延时
     */
    public void setNumber(final int fromNum, final int toNum, long delay, boolean ignoreAnima){
        setIgnoreAnima(ignoreAnima);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setFromNumber(fromNum);
                setTargetNumber(toNum);
                // Set after start and target, so the next runnable step divides by the delta of
                // this pair.
                mDeltaNumber = toNum - fromNum;
            }
        }, delay);
    }

    /**
     * 设置转动的方向
     * @param rotaryDirection
     */
    public void setRotaryDirection(int rotaryDirection){
        if(rotaryDirection == ROTARY_DIRECTION_DOWN){
            mRotaryDirection = ROTARY_DIRECTION_DOWN;
        } else {
            mRotaryDirection = ROTARY_DIRECTION_UP;
        }
    }

    public int getRotaryDirection(){
        return mRotaryDirection;
    }

    /**
     * Arms mAnimaRunning so onDraw reports onRotaryEnd when the digit arrives.
     */
    public void startRotary(){
        setIgnoreAnima(false);
        invalidate();
        mAnimaRunning = true;
    }

    /**
     * Snaps to the target with no motion. setFromNumber makes current equal target, so the next
     * onDraw takes the finished branch and sends onRotaryEnd if a run was armed.
     */
    public void stopRotary(){
        setIgnoreAnima(true);
        setFromNumber(mTargetNumber);
        invalidate();
    }

    public boolean canDoRotary(){
        return mCurrentNumber != mTargetNumber;
    }

    /**
     * Re-measures the glyph height used for vertical centring, and requests layout because the
     * wrap-content size depends on the paint.
     */
    public void setTextSizeByPx(int textSizePx){
        mTextSizePx = textSizePx;
        mPaint.setTextSize(mTextSizePx);
        measureTextHeight();
        requestLayout();
        invalidate();
    }

    /**
     * fontPath is an asset path. Throws IllegalArgumentException when it is empty or when no
     * typeface comes back.
     */
    public void setTextFont(String fontPath){
        if(TextUtils.isEmpty(fontPath)){
            throw new IllegalArgumentException("the file name is null");
        }
        mTypeface = Typeface.createFromAsset(getContext().getAssets(), fontPath);
        if (mTypeface == null) {
            throw new IllegalArgumentException("this file is not a font file!");
        }
        mPaint.setTypeface(mTypeface);
        requestLayout();
        invalidate();
    }

    public void setTextColor(int textColor){
        mTextColor = textColor;
        mPaint.setColor(mTextColor);
        invalidate();
    }

    public void setInterpolator(Interpolator interpolator){
        this.mInterpolator = interpolator;
    }

    public boolean isIgnoreAnima() {
        return mIgnoreAnima;
    }

    public void setIgnoreAnima(boolean ignoreAnima) {
        this.mIgnoreAnima = ignoreAnima;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);
        // Horizontal centre of the content width, used as x for the centre-aligned text.
        mTextCenterX = (getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) / 2;
    }

    private void measureTextHeight () {
        // Height of the first character of the current digit's text. Half of it lowers the
        // baseline so the glyph sits centred.
        mPaint.getTextBounds(mCurrentNumber+"", 0, 1, mTextBounds);
        mTextHeight = mTextBounds.height();
    }

    /**
     * Without an exact size, wraps the glyph bounds of "0", capped by the spec size when AT_MOST.
     * Padding is added in every mode, so EXACTLY yields the spec size plus vertical padding.
     */
    private int measureHeight(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int result = 0;

        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.AT_MOST:
                mPaint.getTextBounds("0", 0, 1, mTextBounds);
                result = mTextBounds.height();
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }

        if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(result, specSize);
        }

        return getPaddingTop() + result + getPaddingBottom();
    }

    /**
     * Same scheme as measureHeight, using the width of the glyph "0" and horizontal padding.
     */
    private int measureWidth(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int result = 0;

        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.AT_MOST:
                mPaint.getTextBounds("0", 0, 1, mTextBounds);
                result = mTextBounds.width();
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }

        if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(result, specSize);
        }

        return getPaddingLeft() + result + getPaddingRight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(mCurrentNumber != mTargetNumber){ // 如果数字还没变换完成
            if (mIgnoreAnima) { // 如果需要忽略动画
                mOffset = 0;
            } else {
                // 在数字变换的时候不能超过1
                if(mRotaryDirection == ROTARY_DIRECTION_UP){
                    // Rolling up, the next digit has reached the centre at -1. Resetting to 0 and
                    // advancing makes it the current digit in the same place, so the frame shows
                    // no jump.
                    if(mOffset <= -1){
                        mOffset =0;
                        computeNumber(mCurrentNumber+1);
                    }
                } else {
                    // Rolling down moves toward +1 but still advances by +1, because the next
                    // digit is always current+1.
                    if(mOffset >= 1){
                        mOffset =0;
                        computeNumber(mCurrentNumber+1);
                    }
                }

                // Posted rather than run inline, so the offset changes after this draw returns.
                postDelayed(mRotaryRunnable, 0);
            }
        }else{
            // Finished: clears any leftover offset so the target digit sits centred.
            mOffset = 0;
            if (mAnimaRunning) {
                mAnimaRunning = false;
                if (mRotaryListener != null) {
                    mRotaryListener.onRotaryEnd();
                }
            }
        }

        canvas.save();
        // Shifts both digits by the offset. At -1 (up), the next digit drawn at 1.5 heights lands
        // at 0.5 heights, the centre; at +1 (down), -0.5 lands there too.
        canvas.translate(0,mOffset * getMeasuredHeight());
        drawCurrent(canvas);
        drawNext(canvas);
        canvas.restore();

    }

    /**
     * 设置从哪个地方开始
     * @param number
     */
    public void setFromNumber(int number){
        if(number < 0 || number > 9){
            number = 0;
        }
        computeNumber(number);
        mOffset = 0;
        invalidate();
    }

    public void setTargetNumber(int nextNum) {
        mTargetNumber = nextNum;
        invalidate();
    }

    /**
     * Wraps -1 to 9 and 10 to 0; other values are stored as given. Example: 9 gives current 9 and
     * next 0.
     */
    private void computeNumber(int number){
        if(number == -1){
            number = 9;
        }

        if (number == 10) {
            number = 0;
        }

        mCurrentNumber = number;
        mNextNumber = number + 1 != 10 ? number + 1 : 0;
    }

    private void drawNext(Canvas canvas) {
        int nextY;
        if(mRotaryDirection == ROTARY_DIRECTION_UP){
            // Up: the next digit sits one slot below the centre and enters from the bottom.
            nextY = getMeasuredHeight() * 3/2;
        } else {
            // Down: the next digit sits one slot above the centre and enters from the top.
            nextY = (0 - getMeasuredHeight() /2);
        }
        // Baseline lowered by half the glyph height so the digit is centred on nextY.
        canvas.drawText(mNextNumber+"", mTextCenterX, nextY + (mTextHeight / 2), mPaint);
    }

    private void drawCurrent(Canvas canvas) {
        int nextY = getMeasuredHeight() / 2;
        canvas.drawText(mCurrentNumber+"", mTextCenterX, nextY + (mTextHeight / 2), mPaint);
    }

    /**
     * RotaryNumberView sends onRotaryStart and onRotaryCancel; the item's own onDraw sends
     * onRotaryEnd.
     */
    public interface RotaryListener{
        void onRotaryStart();
        void onRotaryEnd();
        void onRotaryCancel();
    }

    public static class RotaryInterpolator implements Interpolator {

        @Override
        public float getInterpolation(float input) {
            // Quarter of a cosine arc that rises fastest in the middle. Input 0 maps to about
            // 0.146, 0.5 to 0.5, and 1 to about 0.854.
            return (float) (Math.cos((input/2 + 1.25f) * Math.PI)/2f) + 0.5f;
        }
    }
}
