/*
 * A frame view that shows a centered arrow image over a background drawable. It can move the arrow
 * up and down in an endlessly repeating animation, slide itself in when shown, fade itself when
 * hidden, and forward a touch gesture to another view. The arrow animator is built lazily from the
 * view's current height, so the button should be laid out before setWheelAnimSpeed or
 * startWheelAnim is first called. After dispatchTouchEventToTarget names a target, later non-DOWN
 * events reaching onTouchEvent go to that target until the next ACTION_DOWN clears it.
 */
package com.quariza.ju.android.homepage.ext.impl.wheel;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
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

import com.taobao.ju.android.homepage.ext.R;

public class WheelButton extends FrameLayout {

    /**
     * Base period in milliseconds of one arrow sweep; setWheelAnimSpeed divides it, so a value of
     * 2 gives 1000 ms.
     */
    private final static int DEFAULT_ANIMATION_DURATION = 2000;

    private ImageView mArrow;

    private Paint mPaint;

    /**
     * Starts false, so the first showWithAnimation call always runs; show and hide each return
     * early when the state already matches.
     */
    private boolean mIsShowing = false;

    /**
     * Null until the first speed or start call creates it, which is why isWheeling and
     * stopWheelAnim check for null.
     */
    private ObjectAnimator mAnimator;

    private Animation mTranslateAnim;

    private Animation mResetAlphaAnim;

    /**
     * Receives forwarded touch events; set by dispatchTouchEventToTarget and dropped on each
     * ACTION_DOWN.
     */
    private View mTouchTarget;

    public WheelButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    public WheelButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public WheelButton(Context context) {
        super(context);

        init();
    }

    /**
     * Shared by all three constructors; setWillNotDraw(false) makes sure onDraw is called, since
     * FrameLayout skips drawing by default.
     */
    private void init() {
        setBackgroundDrawable(getResources().getDrawable(R.drawable.jhs_home_ext_scroll_progress));
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(0x666666);
        mPaint.setAlpha(100);
        setWillNotDraw(false);

        // setup arrow icon
        mArrow = new ImageView(getContext());
        mArrow.setImageResource(R.drawable.jhs_home_ext_wheel_arrow);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        // The arrow's translationY is the property the wheel animator moves.
        addView(mArrow, params);

        // init all animators
        initAnimation();
    }

    private void initAnimation() {
        // Slides from 300 pixels below the final position up to rest over 300 ms, slowing as it
        // arrives.
        mTranslateAnim = new TranslateAnimation(0, 0, 300, 0);
        mTranslateAnim.setDuration(300);
        mTranslateAnim.setInterpolator(new DecelerateInterpolator());

        mResetAlphaAnim = new AlphaAnimation(1, 0);
        mResetAlphaAnim.setDuration(300);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        // A new gesture drops any earlier target, so the target must be named after ACTION_DOWN
        // for forwarding to take effect.
        if (action == MotionEvent.ACTION_DOWN) {
            mTouchTarget = null;
        } else if (mTouchTarget != null) {
            // Keeps ancestors from intercepting the rest of a gesture that is being forwarded.
            getParent().requestDisallowInterceptTouchEvent(true);

            if (action == MotionEvent.ACTION_CANCEL) {
                // The target never sees a cancel; it gets a move at the same point instead.
                event.setAction(MotionEvent.ACTION_MOVE);
            }
            // Converts from this view's coordinates to its parent's, e.g. x 10 with getLeft 200
            // becomes 210; the event is changed in place before the target gets it.
            event.setLocation(event.getX() + getLeft(), event.getY() + getTop());
            return mTouchTarget.onTouchEvent(event);
        }

        return super.onTouchEvent(event);
    }

    public void dispatchTouchEventToTarget(View target) {
        mTouchTarget = target;
    }

    public void setWheelAnimSpeed(int progressPercent) {
        initAnimatorIfNeeded();
        // Higher percentages shorten the sweep by integer division, e.g. 4 gives 2000 / 4 = 500 ms
        // and 3 gives 666 ms.
        mAnimator.setDuration(DEFAULT_ANIMATION_DURATION / progressPercent);
    }

    public void startWheelAnim() {
        initAnimatorIfNeeded();
        // A running animation is left alone, because starting it again would jump the arrow back
        // to its start.
        if (!(mAnimator.isRunning())) {
            mAnimator.start();
        }
    }

    private void initAnimatorIfNeeded() {
        if (mAnimator == null) {
            // arrow moves up and down within 76% of the button height
            int radius = (int) (getHeight() * 0.76f * 0.5)
                    - (int) (mArrow.getHeight() / 2f);
            mAnimator = ObjectAnimator.ofFloat(mArrow, "translationY", -radius, radius);
            mAnimator.setDuration(DEFAULT_ANIMATION_DURATION);
            // Repeats until stopWheelAnim cancels it, jumping back to the top at the start of each
            // cycle.
            mAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            mAnimator.setRepeatMode(ObjectAnimator.RESTART);
        }
    }

    public boolean isWheeling() {
        return mAnimator != null && mAnimator.isRunning();
    }

    public void stopWheelAnim() {
        if (mAnimator != null) {
            if (mAnimator.isRunning()) {
                mAnimator.cancel();
            }

            // Cancelling leaves the arrow wherever it stopped, so it is put back in the center.
            ViewCompat.setTranslationY(mArrow, 0);
        }
    }

    public void showWithAnimation(boolean shouldAnimated) {

        if (mIsShowing) {
            // it's already visible
            return;
        }

        if (shouldAnimated && mTranslateAnim != null) {
            // Drops any fade still attached before the slide-in starts.
            clearAnimation();
            startAnimation(mTranslateAnim);
        }

        setVisibility(View.VISIBLE);

        mIsShowing = true;
    }

    public void hideWithAnimation(boolean shouldAnimated) {

        if (!mIsShowing) {
            // it's already hidden
            return;
        }

        if (shouldAnimated && mResetAlphaAnim != null) {
            clearAnimation();
            startAnimation(mResetAlphaAnim);
        }

        setVisibility(View.GONE);

        mIsShowing = false;
    }
}
