/*
 * Draws a capsule-shaped on/off switch whose white knob rolls between its two ends, with animated
 * background and border colours and a face bitmap shown near either end. Releasing a touch flips
 * isChecked, notifies the listener and starts a roll animator. That animator writes mRotate and
 * calls invalidate, while two colour animators run alongside it. A roll that ends on checked
 * chains a short overshoot that closes and reopens the eyes, and taps stay blocked until that
 * blink finishes. setChecked skips animation and draws the resting state once. Drawing relies on
 * the paint and geometry set in onSizeChanged, which the framework calls before the first draw.
 */
package com.taobao.ju.android.ui.setting;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.taobao.ju.android.R;

public class JuSwitchButton extends View implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {
    /**
     * Height is this fraction of the measured width; for example, a width of 200 px gives
     * (int)(200*0.53) = 106 px.
     */
    private final double DEFAULT_WIDTH_HEIGHT_PERCENT = 0.53;

    private Paint mPaint;
    private Path mPath;
    private Bitmap mBitmap;
    private Rect mDstRect;
    private ValueAnimator mCheckAnimator;
    private onClickListener mClickListener;

    private float mWidth = 0f;
    private float mHeight = 0f;
    /**
     * Distance the knob travels, equal to width minus height. When mRotate equals this value, the
     * knob is drawn at rest at the end for the current state.
     */
    private int mMaxRollDis = 0;

    private float mFaceRadius = 0f;
    private float mFaceCircleY = 0f;
    private float mFaceUnCheckedX = 0f;
    private float mFaceCheckedX = 0f;

    private float mEyeWidth = 0f;
    private float mEyeTopY = 0f;
    private float mEyeBottomY = 0f;
    private float mEye1LeftX = 0f;
    private float mEye2RightX = 0f;
    private float mEye3LeftX = 0f;
    private float mEye4RightX = 0f;
    /**
     * Overshoot value past mMaxRollDis used by the blink animators; its distance beyond
     * mMaxRollDis maps to fully closed eyes.
     */
    private int mBlinkNumber = 0;

    /**
     * Current animated roll value. It runs from 0 to mMaxRollDis during a roll and up to
     * mBlinkNumber during a blink. It starts at mMaxRollDis so the first draw shows the knob at
     * rest.
     */
    private int mRotate = 0;
    private int mRollDuration = 700;
    private int mBlinkDuration = 100;
    private int mOffColor = 0xffdcdcdc;
    private int mOnColor = 0xff26a96d;
    private int mOffMarginColor = 0xffd0d0d0;
    private int mOnMarginColor = 0xff099f5b;
    /**
     * Written by the colour animators and read by drawBackground on every frame.
     */
    int mCurrentColor = mOffColor;
    int mCurrentMarginColor = mOffMarginColor;

    private boolean isChecked = false;
    /**
     * True while a roll or blink sequence runs; onTouchEvent ignores taps while it is set.
     */
    private boolean isRolled = false;
    /**
     * Set by setChecked so the next onDraw snaps to the resting state; cleared after that single
     * frame.
     */
    private boolean isCheckedBySet = false;
    /**
     * True from the end of a checked roll until the blink returns to mMaxRollDis; it pins the knob
     * at the checked end during the blink.
     */
    private boolean isEndWithChecked = false;
    /**
     * True while the eyes are closing; cleared once the reopening animator has started.
     */
    private boolean isBlink = false;


    public JuSwitchButton(Context context) {
        super(context);
    }

    public JuSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JuSwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = MeasureSpec.getSize(widthMeasureSpec);
        // The height spec is ignored, so the height always follows the width.
        int h = (int) (w * DEFAULT_WIDTH_HEIGHT_PERCENT);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        // For a 200x106 view this gives 94.
        mMaxRollDis = (int) (mWidth - mHeight);
        mRotate = mMaxRollDis;

        // The knob radius leaves a 6 px gap inside the height. The unchecked centre sits half a
        // height from the left edge and the checked centre half a height from the right edge.
        mFaceRadius = mHeight / 2 - 6;
        mFaceCircleY = mHeight / 2;
        mFaceUnCheckedX = mHeight / 2;
        mFaceCheckedX = mWidth - mHeight / 2;

        // Eye positions are fractions of the face square, which is inset 6 px on each side. With
        // height 106 the inner size is 94, so top = 94/13*3+6 ≈ 27.7 and bottom = 94/26*11+6 ≈
        // 45.8, giving an eye width of about 18.1. Eyes 3 and 4 are eyes 1 and 2 shifted right by
        // mMaxRollDis.
        mEyeTopY = (mHeight - 12) / 13 * 3 + 6;
        mEyeBottomY = (mHeight - 12) / 26 * 11 + 6;
        mEyeWidth = mEyeBottomY - mEyeTopY;
        mEye1LeftX = (mHeight - 12) / 52 * 11 + 6;
        mEye2RightX = mHeight - (mHeight - 12) / 52 * 11 - 6;
        mEye3LeftX = (mHeight - 12) / 52 * 11 + 6 + mMaxRollDis;
        mEye4RightX = mWidth - (mHeight - 12) / 52 * 11 - 6;

        // With height 106 and a travel of 94 this gives (int)(94 + 17.67) = 111.
        mBlinkNumber = (int) (mMaxRollDis + mHeight / 6.0f);

        // The paint is created here, not in the constructors, so every draw depends on this method
        // having run.
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // After setChecked, the colours jump straight to their targets and the knob is drawn at
        // full roll. Each draw method maps full roll to the resting position of the new state.
        if (isCheckedBySet) {
            mCurrentMarginColor = isChecked ? mOnMarginColor : mOffMarginColor;
            mCurrentColor = isChecked ? mOnColor : mOffColor;
            drawBackground(canvas);
            drawFace(canvas, mMaxRollDis);
            isCheckedBySet = false;
            return;
        }
        drawBackground(canvas);
        drawFace(canvas, mRotate);
    }

    private void drawBackground(Canvas canvas) {
        // The border is a capsule stroked 4 px wide and inset 4 px. It is built from a left
        // half-circle swept from the bottom (90°) through the left to the top, then a right
        // half-circle from the top (270°) back to the bottom; close() joins the straight edges.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4f);
        mPaint.setColor(mCurrentMarginColor);
        RectF rect = new RectF(4, 4, mHeight - 4, mHeight - 4);
        mPath = new Path();
        mPath.arcTo(rect, 90, 180);
        rect.set(mWidth - mHeight + 4, 4, mWidth - 4, mHeight - 4);
        mPath.arcTo(rect, 270, 180);
        mPath.close();
        canvas.drawPath(mPath, mPaint);

        // The fill is the same capsule inset 6 px, so the border ring stays visible around it.
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mCurrentColor);
        rect.set(6, 6, mHeight - 6, mHeight - 6);
        mPath = new Path();
        mPath.arcTo(rect, 90, 180);
        rect.set(mWidth - mHeight + 6, 6, mWidth - 6, mHeight - 6);
        mPath.arcTo(rect, 270, 180);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
        // The path is reset so the face methods add the knob circle to an empty path.
        mPath.reset();
    }

    /**
     * During a tap animation isChecked already holds the target state, so it decides the direction
     * of travel.
     */
    private void drawFace(Canvas canvas, int rollDistance) {
        if (isChecked) {
            drawFaceToChecked(canvas, rollDistance);
        } else {
            drawFaceToUnChecked(canvas, rollDistance);
        }
    }

    /**
     * Rolls the knob from left to right: its centre is mFaceUnCheckedX + rollDistance, which
     * reaches mFaceCheckedX when rollDistance equals mMaxRollDis.
     */
    private void drawFaceToChecked(Canvas canvas, int rollDistance) {
        // During the blink rollDistance exceeds mMaxRollDis, so the knob is pinned at the right
        // end instead.
        if (isEndWithChecked) {
            mPath.addCircle(mFaceUnCheckedX + mMaxRollDis, mFaceCircleY, mFaceRadius, Path.Direction.CCW);
            mPaint.setColor(0xffffffff);
            canvas.drawPath(mPath, mPaint);
        } else {
            mPath.addCircle(mFaceUnCheckedX + rollDistance, mFaceCircleY, mFaceRadius, Path.Direction.CCW);
            mPaint.setColor(0xffffffff);
            canvas.drawPath(mPath, mPaint);
        }

        // Above 75% of the travel the checked face is shown, and below 25% the unchecked face. In
        // between, only the plain knob is drawn.
        if (rollDistance > 0.75 * mMaxRollDis) {
            if (isEndWithChecked) {
                mBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.jhs_switch_face_checked)).getBitmap();
                mDstRect = new Rect(mMaxRollDis + 6, 6, mMaxRollDis + (int) mHeight - 6, (int) mHeight - 6);
                canvas.drawBitmap(mBitmap, null, mDstRect, null);

                mPaint.setColor(0xffbee9d5);
                // The eyes shrink from top and bottom by up to half the eye width. With a travel
                // of 94, a blink value of 111 and an eye width of 18.1, the value 111 moves each
                // edge in by about 9.05, so the edges meet and the eye is closed. The value 94
                // leaves the eye fully open.
                RectF rect = new RectF(mEye3LeftX, mEyeTopY + ((float) rollDistance - mMaxRollDis) / (mBlinkNumber - mMaxRollDis) * mEyeWidth / 2,
                        mEye3LeftX + mEyeWidth, mEyeBottomY - ((float) rollDistance - mMaxRollDis) / (mBlinkNumber - mMaxRollDis) * mEyeWidth / 2);
                canvas.drawOval(rect, mPaint);
                rect.set(mEye4RightX - mEyeWidth, mEyeTopY + ((float) rollDistance - mMaxRollDis) / (mBlinkNumber - mMaxRollDis) * mEyeWidth / 2,
                        mEye4RightX, mEyeBottomY - ((float) rollDistance - mMaxRollDis) / (mBlinkNumber - mMaxRollDis) * mEyeWidth / 2);
                canvas.drawOval(rect, mPaint);

                // At the top of the overshoot, the reverse animator back to mMaxRollDis starts. It
                // has no lifecycle listener, so onAnimationEnd does not run again.
                if (rollDistance == mBlinkNumber && isBlink) {
                    mCheckAnimator = ValueAnimator.ofInt(mBlinkNumber, mMaxRollDis);
                    mCheckAnimator.setDuration(mBlinkDuration);
                    mCheckAnimator.addUpdateListener(this);
                    mCheckAnimator.start();
                    isBlink = false;
                }

                // Once the reopening reaches rest, the blink state is cleared and taps are
                // accepted again.
                if (!isBlink && rollDistance == mMaxRollDis) {
                    isEndWithChecked = false;
                    isRolled = false;
                }
            } else {
                mBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.jhs_switch_face_checked)).getBitmap();
                mDstRect = new Rect(rollDistance + 6, 6, (int) mHeight + rollDistance - 6, (int) mHeight - 6);
                canvas.drawBitmap(mBitmap, null, mDstRect, null);

                mPaint.setColor(0xffbee9d5);
                RectF rect = new RectF(mEye1LeftX + rollDistance, mEyeTopY, mEye1LeftX + mEyeWidth + rollDistance, mEyeBottomY);
                canvas.drawOval(rect, mPaint);
                rect.set(mEye2RightX - mEyeWidth + rollDistance, mEyeTopY, mEye2RightX + rollDistance, mEyeBottomY);
                canvas.drawOval(rect, mPaint);
            }
        } else if (rollDistance < 0.25 * mMaxRollDis) {
            mBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.jhs_switch_face_unchecked)).getBitmap();
            // The unchecked face slides at 1.5 times the roll speed using integer division; for
            // example, a roll of 15 gives 15/2*3 = 21, moving the face ahead of the knob.
            mDstRect = new Rect(rollDistance / 2 * 3 + 6, 6, (int) mHeight - 6 + rollDistance / 2 * 3, (int) mHeight - 6);
            canvas.drawBitmap(mBitmap, null, mDstRect, null);
        }
        mPath.reset();
    }

    /**
     * Mirror of drawFaceToChecked for a roll from right to left: the knob centre moves from
     * mFaceCheckedX down to mFaceUnCheckedX.
     */
    private void drawFaceToUnChecked(Canvas canvas, int rollDistance) {
        mPath.addCircle(mFaceCheckedX - rollDistance, mFaceCircleY, mFaceRadius, Path.Direction.CCW);
        mPaint.setColor(0xffffffff);
        canvas.drawPath(mPath, mPaint);

        if (rollDistance > 0.75 * mMaxRollDis) {
            mBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.jhs_switch_face_unchecked)).getBitmap();
            // The offset mMaxRollDis - rollDistance falls to 0 at the end of the roll, which
            // places the unchecked face at the left end.
            mDstRect = new Rect(mMaxRollDis + 6 - rollDistance, 6, (int) mHeight - 6 + mMaxRollDis - rollDistance, (int) mHeight - 6);
            canvas.drawBitmap(mBitmap, null, mDstRect, null);
        } else if (rollDistance < 0.25 * mMaxRollDis) {
            mBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.jhs_switch_face_checked)).getBitmap();
            // Early in the roll, the checked face and its eyes slide left from their right-end
            // positions at 1.5 times the roll speed.
            mDstRect = new Rect(mMaxRollDis + 6 - rollDistance / 2 * 3, 6, (int) mHeight - 6 + mMaxRollDis - rollDistance / 2 * 3, (int) mHeight - 6);
            canvas.drawBitmap(mBitmap, null, mDstRect, null);

            mPaint.setColor(0xffbee9d5);
            RectF rect = new RectF(mEye3LeftX - rollDistance / 2 * 3, mEyeTopY, mEye3LeftX + mEyeWidth - rollDistance / 2 * 3, mEyeBottomY);
            canvas.drawOval(rect, mPaint);
            rect.set(mEye4RightX - mEyeWidth - rollDistance / 2 * 3, mEyeTopY,
                    mEye4RightX - rollDistance / 2 * 3, mEyeBottomY);
            canvas.drawOval(rect, mPaint);
        }
        mPath.reset();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP toggles, with no position check, so any release delivered to the view
        // counts as a tap.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                if (!isRolled && !isRolled) {
                    // The state flips before the listener runs, so isChecked() called inside
                    // onClick already reports the new value.
                    isChecked = !isChecked;
                    if (mClickListener != null) {
                        mClickListener.onClick();
                    }
                    startCheckAnimation();
                }
                break;
        }
        // Returning true also consumes ACTION_DOWN, which the framework requires before it
        // delivers the later ACTION_UP.
        return true;
    }

    /**
     * 开启滑动动画
     */
    private void startCheckAnimation() {
        // The roll value always runs from 0 to mMaxRollDis, and the draw methods turn it into
        // either direction based on isChecked. Registering this view as the lifecycle listener
        // lets onAnimationStart and onAnimationEnd manage isRolled and the blink.
        mCheckAnimator = ValueAnimator.ofInt(0, mMaxRollDis);
        mCheckAnimator.setDuration(mRollDuration);
        mCheckAnimator.addUpdateListener(this);
        mCheckAnimator.addListener(this);
        mCheckAnimator.start();
        // The colour animators share the roll duration. They only store colours and rely on the
        // roll animator's invalidate calls for redraws.
        startColorAnimation();
        startMarginColorAnimation();
    }

    /**
     * 开启背景的颜色渐变动画
     */
    private void startColorAnimation() {
        // isChecked has already flipped, so the animation starts from the colour of the previous
        // state.
        int startColor = isChecked ? mOffColor : mOnColor;
        int endColor = isChecked ? mOnColor : mOffColor;
        ValueAnimator mColorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), startColor, endColor);
        mColorAnimation.setDuration(mRollDuration);
        mColorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                mCurrentColor = (Integer) animator.getAnimatedValue();
            }

        });
        mColorAnimation.start();
    }

    /**
     * 开启外面框的颜色渐变动画
     */
    private void startMarginColorAnimation() {
        // Same reversal as the fill colour, applied to the border.
        int startColor = isChecked ? mOffMarginColor : mOnMarginColor;
        int endColor = isChecked ? mOnMarginColor : mOffMarginColor;
        ValueAnimator mColorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), startColor, endColor);
        mColorAnimation.setDuration(mRollDuration);
        mColorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                mCurrentMarginColor = (Integer) animator.getAnimatedValue();
            }

        });
        mColorAnimation.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // Shared by the roll animator and both blink animators: it stores the value and requests a
        // redraw.
        mRotate = (Integer) animator.getAnimatedValue();
        invalidate();
    }

    @Override
    public void onAnimationStart(Animator animator) {
        isRolled = true;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // A roll that ends on checked chains the closing half of the blink, so isRolled stays true
        // until drawFaceToChecked clears it. A roll to unchecked unlocks taps immediately.
        if (isChecked) {
            isEndWithChecked = true;
            isBlink = true;
            mCheckAnimator = ValueAnimator.ofInt(mMaxRollDis, mBlinkNumber);
            mCheckAnimator.setDuration(mBlinkDuration);
            mCheckAnimator.addUpdateListener(this);
            mCheckAnimator.start();
        } else {
            isRolled = false;
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        isRolled = false;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        isRolled = true;
    }

    public void setOnClickListener(onClickListener clickListener) {
        mClickListener = clickListener;
    }

    /**
     * 设置状态
     */
    public void setChecked(boolean checked) {
        // No animation runs; the flag makes the next onDraw show the resting state for the new
        // value.
        isChecked = checked;
        isCheckedBySet = true;
        invalidate();
    }

    /**
     * 当前状态是否为打开
     */
    public boolean isChecked() {
        return isChecked;
    }

    /**
     * 设置滑动时间
     */
    public void setRollDuration(int duration) {
        // Read when the next tap starts its animators, so it affects the roll and colour
        // transitions but not the blink.
        mRollDuration = duration;
    }

    /**
     * A callback type separate from View.OnClickListener, invoked from onTouchEvent for each
     * accepted tap.
     */
    public interface onClickListener {
        void onClick();
    }
}
