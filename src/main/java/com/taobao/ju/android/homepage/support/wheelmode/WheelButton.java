/*
 * Draws a scroll-progress button whose centered arrow slides up and down forever while "wheel"
 * scrolling runs, and slides the button in or fades it out when shown or hidden. The arrow is
 * added once inflation finishes, and the arrow animator is built on first use from the measured
 * heights, so the wheel methods need a laid-out view. Touches go to the button itself until
 * dispatchTouchEventToTarget names another view. From then until the next ACTION_DOWN, each event
 * is moved into parent coordinates and handed to that view.
 */
package com.taobao.ju.android.homepage.support.wheelmode;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.taobao.ju.android.homepage.R;

public class WheelButton extends FrameLayout {
    private static final int DEFAULT_ANIMATION_DURATION = 2000;

    private Paint mPaint;
    private ObjectAnimator mAnimator;
    private ImageView mArrow;
    /**
     * Starts false, so hideWithAnimation does nothing until showWithAnimation has run once, even
     * if the layout shows the button.
     */
    private boolean mIsShowing = false;
    private Animation mTranslateAnim;
    private Animation mResetAlphaAnim;
    // if touch event was consumed by child, we should dispatch touch event to target instead of self
    private View mTouchTarget;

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
        setBackgroundDrawable(getResources().getDrawable(
                R.drawable.jhs_home_ic_list_scroll_progress));
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(0x666666);
        mPaint.setAlpha(100);
        initAnimation();
    }

    private void initAnimation() {
        // Slides the button up from 300 px below its place into position.
        mTranslateAnim = new TranslateAnimation(0, 0, 300, 0);
        mTranslateAnim.setDuration(300);
        mTranslateAnim.setInterpolator(new DecelerateInterpolator());
        mResetAlphaAnim = new AlphaAnimation(1.0f, 0.0f);
        mResetAlphaAnim.setDuration(300);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // FrameLayout skips onDraw by default; this turns drawing back on.
        setWillNotDraw(false);

        // add arrow
        mArrow = new ImageView(getContext());
        mArrow.setImageResource(R.drawable.jhs_home_wheel_arrow);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        // Added after inflation, so the arrow sits above any children from the layout.
        addView(mArrow, layoutParams);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // A new gesture clears the old target, so the button handles each ACTION_DOWN itself.
        if (action == MotionEvent.ACTION_DOWN) {
            mTouchTarget = null;
        } else if (mTouchTarget != null) {
            // Stops the parent from stealing the gesture while it is being forwarded.
            getParent().requestDisallowInterceptTouchEvent(true);
            if (action == MotionEvent.ACTION_CANCEL) {
                // A cancel is forwarded as a move, so the target keeps tracking instead of ending
                // the gesture.
                event.setAction(MotionEvent.ACTION_MOVE);
            }

            // Shifts by this view's left and top so the target gets coordinates in the parent's
            // space.
            event.setLocation(event.getX() + getLeft(), event.getY() + getTop());
            return mTouchTarget.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    public void dispatchTouchEventToTarget(View target) {
        mTouchTarget = target;
    }

    public void setWheelAnimSpeed(int speed) {
        initAnimatorIfNeeded();
        // Higher speed means a shorter cycle: speed 2 gives 1000 ms and speed 4 gives 500 ms. A
        // speed of 0 throws ArithmeticException.
        mAnimator.setDuration(DEFAULT_ANIMATION_DURATION / speed);
    }

    public void startWheelAnim() {
        initAnimatorIfNeeded();
        // Calling this again while running neither restarts nor resets the arrow's position.
        if (!mAnimator.isRunning()) {
            mAnimator.start();
        }
    }

    private void initAnimatorIfNeeded() {
        if (mAnimator == null) {
            // Example: height 200 and arrow height 20 give 76 − 10 = 66, so the arrow travels from
            // −66 to 66 px. If this runs before layout, both heights are 0 and the arrow does not
            // move.
            int maxHeight = (int) (getHeight() * 0.76f * 0.5);
            maxHeight -= (int) (mArrow.getHeight() / 2.0f);
            mAnimator = ObjectAnimator.ofFloat(mArrow, "translationY",
                    -maxHeight, maxHeight);
            mAnimator.setDuration(DEFAULT_ANIMATION_DURATION);
            // Loops until stopWheelAnim cancels it, jumping back to the top on each cycle.
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mAnimator.setRepeatMode(ValueAnimator.RESTART);
        }
    }

    public void stopWheelAnim() {
        if (mAnimator != null) {
            if (mAnimator.isRunning()) {
                mAnimator.cancel();
            }

            // Puts the arrow back in the center whether or not it was running.
            ViewCompat.setTranslationY(mArrow, 0);
        }
    }

    public void showWithAnimation(boolean animated) {
        if (!mIsShowing) {
            if (animated && mTranslateAnim != null) {
                clearAnimation();
                startAnimation(mTranslateAnim);
            }
            setVisibility(View.VISIBLE);
            mIsShowing = true;
        }
    }

    public void hideWithAnimation(boolean animated) {
        if (mIsShowing) {
            if (animated && mResetAlphaAnim != null) {
                clearAnimation();
                startAnimation(mResetAlphaAnim);
            }
            // Visibility changes right after the animation starts, and mIsShowing blocks repeated
            // calls.
            setVisibility(View.GONE);
            mIsShowing = false;
        }
    }
}
