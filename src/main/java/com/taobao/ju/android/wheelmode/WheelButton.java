/*
 * Custom FrameLayout that draws a translucent black circle behind a centred arrow image and can
 * loop the arrow up and down without end. The arrow child is added after inflation, and the
 * looping animator is built lazily from the view height, so it needs a laid-out view. While a
 * target is set, touches after the down are forwarded to it in parent coordinates. Show and hide
 * switch between GONE and VISIBLE with a slide-up or a fade-out.
 */
package com.taobao.ju.android.wheelmode;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.taobao.ju.android.R;

/**
 * 轮盘按钮：绘制半透明圆形背景，中间的箭头可做上下移动动画
 */

public class WheelButton extends FrameLayout {
    private static final int DEFAULT_ANIMATION_DURATION = 2000;

    private View mTouchTarget;
    private ImageView mArrow;

    private Paint mPaint;

    private Animation mResetAlphaAnim;
    private Animation mTranslateAnim;

    private ObjectAnimator mAnimator;

    public WheelButton(Context context) {
        super(context);
        init();
    }

    public WheelButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WheelButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.BLACK);
        mPaint.setAlpha(100);
        initAnimation();
    }

    private void initAnimation() {
        mTranslateAnim = new TranslateAnimation(0, 0, 300, 0);
        mTranslateAnim.setDuration(300L);
        mTranslateAnim.setInterpolator(new DecelerateInterpolator());

        mResetAlphaAnim = new AlphaAnimation(1, 0);
        mResetAlphaAnim.setDuration(300L);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // FrameLayout skips onDraw by default, so clearing this flag is what lets the circle
        // background be painted.
        setWillNotDraw(false);

        mArrow = new ImageView(getContext());
        mArrow.setImageResource(R.drawable.jhs_home_ext_wheel_arrow);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        addView(mArrow, params);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // draw background
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() / 2f, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // A new gesture clears any target, so forwarding applies only to events after a down
            // once dispatchTouchEventToTarget has set one.
            mTouchTarget = null;
        } else if (mTouchTarget != null) { // 当mTouchTarget不为空时，将点击事件传递给目标view
            getParent().requestDisallowInterceptTouchEvent(true);
            if (action == MotionEvent.ACTION_CANCEL) {
                // A cancel is rewritten as a move so that the target keeps following the gesture
                // instead of treating it as aborted.
                event.setAction(MotionEvent.ACTION_MOVE);
            }
            // Adds this view's left and top to give parent-space positions; x 10 with left 200
            // becomes 210.
            event.setLocation(event.getX() + getLeft(), event.getY() + getTop());
            return mTouchTarget.onTouchEvent(event);
        }

        return super.onTouchEvent(event);
    }

    public void dispatchTouchEventToTarget(View target) {
        mTouchTarget = target;
    }

    public void setWheelAnimSpeed(int speedLevel) {
        initAnimatorIfNeeded();

        // Higher levels shorten one sweep: level 4 gives 2000 / 4 = 500 ms. speedLevel must be at
        // least 1.
        mAnimator.setDuration(DEFAULT_ANIMATION_DURATION / speedLevel);
    }

    public void startWheelAnim() {
        initAnimatorIfNeeded();

        if (mAnimator.isRunning()) return;

        mAnimator.start();
    }

    private void initAnimatorIfNeeded() {
        if (mAnimator == null) {
            // Travel is 70% of the current height, so a 100 px button sweeps the arrow from -70 to
            // 70. Before layout the height is 0, which gives no travel.
            int offset = (int) (getHeight() * 0.7F);
            mAnimator = ObjectAnimator.ofFloat(mArrow, "translationY", -offset, offset);
            mAnimator.setDuration(DEFAULT_ANIMATION_DURATION);
            mAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            mAnimator.setRepeatMode(ObjectAnimator.RESTART);
        }
    }

    public void stopWheelAnim() {
        if (mAnimator != null) {
            if (mAnimator.isRunning()) {
                mAnimator.cancel();
            }
            // Cancelling leaves the arrow where it stopped, so its translation is reset to the
            // centre.
            ViewCompat.setTranslationY(mArrow, 0f);
        }
    }

    public void showWithAnimation() {
        if (getVisibility() == View.GONE) {
            if (mTranslateAnim != null) {
                clearAnimation();
                // The 300 ms slide brings the button up from 300 px below into place.
                startAnimation(mTranslateAnim);
            }
            setVisibility(View.VISIBLE);
        }
    }

    public void hideWithAnimation() {
        if (getVisibility() == View.VISIBLE) {
            if (mResetAlphaAnim != null) {
                clearAnimation();
                startAnimation(mResetAlphaAnim);
            }
            setVisibility(View.GONE);
        }
    }
}
