/*
 * Shows one image or two stacked images, and when there are two it flips between them with a
 * cube-style or rotate animation. init creates the child views once, loads the URLs and starts the
 * first flip. An ObjectAnimator drives the transitionRotate angle, and drawChild maps that angle
 * onto the rotation, translation, pivot and alpha of both faces. A delayed runnable is posted on
 * init and on each attach to a window, and removed on detach. Parallax sensors are registered and
 * released along the same attach/detach pairing.
 */
package com.taobao.ju.android.common.box.extension;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.support.v4.view.ViewCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.base.util.TimeFormatter;
import com.taobao.ju.android.common.widget.motion.ParallaxImageView;
import com.taobao.ju.android.sdk.util.LogUtil;
import com.taobao.ju.android.sdk.util.DisplayUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Transition3dButtonView extends FrameLayout {

    public static final int ANIMATION_TYPE_CUBE3D = 0;
    public static final int ANIMATION_TYPE_ROTATE = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Derection {
    }

    public static final int ANIMATION_DERECTION_AUTO = 0;
    public static final int ANIMATION_DERECTION_HORIZONTAL = 1;
    public static final int ANIMATION_DERECTION_VERTICAL = 2;

    /**
     * DELAY_FOR_IMAGE_LOAD is used as the start delay of every flip, so each animation begins 1500
     * ms after scheduleAnimate is called.
     */
    private static final long ANIMATION_DURATION = 1500;
    private static final long DELAY_FOR_IMAGE_LOAD = 1500;
    private static final String TAG = "Transition3dButtonView";

    /**
     * Delay in milliseconds before mTransitionRunnable runs after it is posted on each attach to a
     * window.
     */
    long mScheduleDuration;
    private Animator mTransitionAnimator;
    private boolean mSensorDetectable = false;

    private int mTransitionDerection = 0;
    private int mAnimationType = ANIMATION_TYPE_CUBE3D;

    /**
     * Current flip angle set by the animator: 0 to 90 for the cube effect and 0 to 180 for the
     * rotate effect.
     */
    private int mTransitionRotate = 0;
    private long mAnimationDuration = ANIMATION_DURATION;

    long mLastAnimateTime = System.currentTimeMillis();

    boolean mAttachedToWindow;

    private boolean mHasTransition = false;
    private boolean mClickable = false;
    private boolean mFloatingLayer = false;
    /**
     * when only front image exists
     * there is no need
     */
    Runnable mTransitionRunnable;

    ParallaxImageView mFrontView;

    ParallaxImageView mBackView;

    public Transition3dButtonView(Context context, boolean clickable, boolean floatingLayer) {
        super(context);

        mClickable = clickable;
        mFloatingLayer = floatingLayer;
        if (mClickable) {
            this.setForeground(getResources().getDrawable(R.drawable.jhs_item_foreground));
        }

    }

    /**
     * ObjectAnimator finds this setter and its getter through the property name
     * "transitionRotate", so renaming either one breaks the animation; invalidate() causes a
     * redraw, and the redraw runs drawChild, which applies the new angle.
     */
    public void setTransitionRotate(int r) {

        mTransitionRotate = r;
        invalidate();
    }

    public int getTransitionRotate() {

        return mTransitionRotate;
    }

    /**
     * The back view is added first so the front view is drawn on top. A failure here is only
     * printed and can leave mFrontView null, which is why init checks it again.
     */
    private void initChildViews(Context context, boolean needCombined) {

        try {
            mFrontView = new ParallaxImageView(context);

            if (needCombined) {
                mBackView = new ParallaxImageView(context);
                addView(mBackView);
            }
            addView(mFrontView);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A floating layer takes every touch away from its children and then declines it in
        // onTouchEvent, so neither this view nor its children handle the gesture.
        if (mFloatingLayer) {
            return true;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mFloatingLayer) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    public void init(String urlFront, String urlBack, int animationType, long animationDuration, long scheduleDuration) {

        // A back URL counts only if its trimmed length is over 5, e.g. " a.png " trims to "a.png"
        // (5) and is ignored. Child views are created only once, so the first call decides whether
        // a back view exists at all.
        boolean needCombined = urlBack != null && urlBack.trim().length() > 5;
        if (mFrontView == null)
            initChildViews(getContext(), needCombined);

        if (mFrontView == null)
            return;

        // A .gif on either URL switches the views to CENTER_CROP; otherwise images are stretched
        // with FIT_XY.
        boolean isGif = (urlFront != null && urlFront.toLowerCase().endsWith(".gif"))
                || (urlBack != null && urlBack.toLowerCase().endsWith(".gif"));
        mFrontView.setScaleType(isGif ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_XY);

        /**
         * when only front image exists
         * there is no need
         */
        if (mBackView == null) {
            setImageUrl(mFrontView, urlFront);
            mHasTransition = false;
        } else {

            if (mTransitionAnimator != null) {
                mTransitionAnimator.removeAllListeners();
                mTransitionAnimator.cancel();
            }
            if (animationType == ANIMATION_TYPE_ROTATE) {
                mAnimationType = animationType;
            }

            mBackView.setScaleType(isGif ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_XY);

            if (needCombined) {

                initTransitionRunnable();

                // The front view gets the back URL and the back view gets the front URL, and
                // scheduleAnimate then runs the first flip between them.
                setImageUrl(mFrontView, urlBack);
                setImageUrl(mBackView, urlFront);
                scheduleAnimate(ANIMATION_DERECTION_AUTO);
                mHasTransition = true;
            } else {
                // Without a usable back URL, the pending flip task is removed, both faces return
                // to a neutral transform and both show the front image, with no transition drawn.
                if (mTransitionRunnable != null) {
                    removeCallbacks(mTransitionRunnable);
                    mTransitionRunnable = null;
                }
                resetFace(mFrontView);
                resetFace(mBackView);
                setImageUrl(mBackView, urlFront);
                setImageUrl(mFrontView, urlFront);
                mHasTransition = false;
            }
            mAnimationDuration = animationDuration;
            mScheduleDuration = scheduleDuration;
        }
    }

    private void setImageUrl(ParallaxImageView imageView, String url) {

        imageView.setImageUrl(url);
    }

    private void resetFace(View v) {

        v.setRotationX(0);
        v.setRotationY(0);
        v.setTranslationX(0);
        v.setTranslationY(0);
        ViewCompat.setAlpha(v, 1);
    }

    /**
     * parallax x & y movement include
     * 
     * @param moveX
     * @param moveY
     */
    public void setParallaxXY(int moveX, int moveY) {

        // A pair of zero offsets is ignored. Once any non-zero offset is given, mSensorDetectable
        // stays true, and in this class sensors are then registered on the next
        // onAttachedToWindow. Offsets are given in dp and converted to pixels.
        if (0 != moveX || 0 != moveY) {
            mSensorDetectable = true;
            float pxX = DisplayUtils.dip2px(getContext(), moveX);
            float pxY = DisplayUtils.dip2px(getContext(), moveY);
            if (mFrontView != null) {
                mFrontView.setMotionDetect(true);
                mFrontView.setMotionDistanceXY(pxX, pxY);
            }

            if (mBackView != null) {
                mBackView.setMotionDetect(true);
                mBackView.setMotionDistanceXY(pxX, pxY);
            }
        }
    }

    /**
     * swap to the next BackView
     */
    public void scheduleAnimate() {

        // Swapping the two references before animating turns the current back view into the front
        // one, so successive flips alternate between the two images.
        if (mBackView != null) {
            ParallaxImageView temp = mFrontView;
            mFrontView = mBackView;
            mBackView = temp;
            scheduleAnimate(ANIMATION_DERECTION_AUTO);
        }
    }

    public void scheduleAnimate(@Derection int derection) {

        if (mBackView != null) {

            // A running flip is ended rather than cancelled, so it jumps to its final angle before
            // the new one starts again from 0.
            if (mTransitionAnimator != null && mTransitionAnimator.isRunning()) {
                mTransitionAnimator.end();
            }

            // AUTO flips sideways on tall or square views and vertically on wide ones; e.g.
            // 100x200 gives HORIZONTAL and 300x100 gives VERTICAL.
            if (derection == ANIMATION_DERECTION_AUTO) {
                mTransitionDerection = getWidth() <= getHeight() ? ANIMATION_DERECTION_HORIZONTAL
                        : ANIMATION_DERECTION_VERTICAL;
            } else
                mTransitionDerection = derection;

            /** Rotate **/
            mTransitionAnimator = ObjectAnimator.ofInt(this, "transitionRotate", 0, mAnimationType == ANIMATION_TYPE_CUBE3D ? 90 : 180);

            mTransitionAnimator.setDuration(mAnimationDuration);
            mTransitionAnimator.setStartDelay(DELAY_FOR_IMAGE_LOAD);
            mTransitionAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            mTransitionAnimator.start();
            mLastAnimateTime = System.currentTimeMillis();
        }
    }

    /**
     * {@link android.view.ViewGroup#drawChild(Canvas, View, long)}
     */
    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {

        // drawChild runs once per child each frame, and both helpers set properties on both faces
        // whichever child is passed in. With no transition, the faces are left untouched.
        final boolean more = super.drawChild(canvas, child, drawingTime);
        if (mHasTransition) {
            if (mAnimationType == ANIMATION_TYPE_CUBE3D)
                applyTransition3d(child);
            else
                applyRotateAxis(child);
        }
        return more;
    }

    private void applyRotateAxis(View view) {

        // The front face turns 0 to 180 while the back trails 180 degrees behind it, and alpha
        // swaps at 90. For example, at 120 the front sits at 120 and is hidden, while the back
        // sits at -60 and is visible.
        if (mTransitionDerection == ANIMATION_DERECTION_VERTICAL) {

            mFrontView.setRotationX(mTransitionRotate);
            mBackView.setRotationX(mTransitionRotate - 180);
            if (mTransitionRotate >= 90) {

                ViewCompat.setAlpha(mFrontView, 0);
                ViewCompat.setAlpha(mBackView, 1);
            } else {

                ViewCompat.setAlpha(mFrontView, 1);
                ViewCompat.setAlpha(mBackView, 0);
            }
        } else {

            mFrontView.setRotationY(mTransitionRotate);
            mBackView.setRotationY(mTransitionRotate - 180);
            if (mTransitionRotate >= 90) {
                ViewCompat.setAlpha(mFrontView, 0);
                ViewCompat.setAlpha(mBackView, 1);
            } else {
                ViewCompat.setAlpha(mFrontView, 1);
                ViewCompat.setAlpha(mBackView, 0);
            }
        }
    }

    private void applyTransition3d(View view) {

        // rp is the flip progress from 0 to 1; at 45 degrees rp is 0.5.
        final float rp = mTransitionRotate / 90.f;
        final int width = view.getWidth();
        final int height = view.getHeight();

        if (mTransitionDerection == ANIMATION_DERECTION_VERTICAL) {

            // At the start of a flip the other axis is cleared and the pivots are placed on the
            // shared edge: the front face turns about its bottom and the back face about its top.
            if (rp == 0) {
                mFrontView.setTranslationX(0);
                mFrontView.setRotationY(0);
                mFrontView.setPivotX(width / 2);
                mFrontView.setPivotY(height);
                mBackView.setTranslationX(0);
                mBackView.setRotationY(0);
                mBackView.setPivotX(width / 2);
                mBackView.setPivotY(0);
            }
            // With height 100 and rp 0.5, the front moves up 50 and tilts 45, while the back sits
            // 50 lower at -45; at rp 1 the back reaches translation 0 and rotation 0.
            mFrontView.setTranslationY(-height * rp);
            mFrontView.setRotationX(mTransitionRotate);

            mBackView.setTranslationY(height * (1 - rp));
            mBackView.setRotationX(mTransitionRotate - 90);

        } else {

            if (rp == 0) {

                mFrontView.setTranslationY(0);
                mFrontView.setRotationX(0);
                // In the sideways case the front face pivots on its left edge and the back face on
                // its right edge.
                mFrontView.setPivotX(0);
                mFrontView.setPivotY(height / 2);
                mBackView.setTranslationY(0);
                mBackView.setRotationX(0);
                mBackView.setPivotX(width);
                mBackView.setPivotY(height / 2);
            }

            // With width 200 and rp 0.5, the front shifts right 100 at 45 degrees and the back
            // sits at -100 and -45. The front's left edge and the back's right edge then meet at
            // x=100.
            mFrontView.setTranslationX(width * rp);
            mFrontView.setRotationY(mTransitionRotate);

            mBackView.setTranslationX(width * (rp - 1));
            mBackView.setRotationY(mTransitionRotate - 90);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        // The flip task is posted on each attach and removed on detach, so no flip is pending
        // while the view is off the window.
        mAttachedToWindow = true;
        super.onAttachedToWindow();
        registerSensorManager();
        if (this.mTransitionRunnable != null)
            this.postDelayed(mTransitionRunnable, mScheduleDuration);
    }

    @Override
    protected void onDetachedFromWindow() {
        mAttachedToWindow = false;
        super.onDetachedFromWindow();
        unregisterSensorManager();
        if (this.mTransitionRunnable != null)
            this.removeCallbacks(mTransitionRunnable);
    }

    /**
     * register rotate & paralax sensors
     */
    protected void registerSensorManager() {
        if (mSensorDetectable) {
            if (mFrontView != null) {
                mFrontView.registerSensorManager();
                LogUtil.d(TAG, "mFrontView-registerSensorManager");
            }
            if (mBackView != null) {
                mBackView.registerSensorManager();
                LogUtil.d(TAG, "mBackView-registerSensorManager");
            }
        }

    }

    protected void unregisterSensorManager() {
        if (mSensorDetectable) {
            if (mFrontView != null) {
                mFrontView.unregisterSensorManager();
                LogUtil.d(TAG, "mFrontView-unregisterSensorManager");
            }
            if (mBackView != null) {
                mBackView.unregisterSensorManager();
                LogUtil.d(TAG, "mBackView-unregisterSensorManager");
            }
        }

    }

    public String getLastAnimationTime() {

        // Returns null when there is no transition; otherwise it returns the time the last flip
        // was scheduled, formatted by TimeFormatter.
        return mHasTransition ? TimeFormatter.getTimestampDatetime(mLastAnimateTime) : null;
    }

    /**
     * animate switcher runnable
     */
    private void initTransitionRunnable() {

        // The task is built with this view and posted after whatever mScheduleDuration currently
        // holds.
        mTransitionRunnable = new FlipAnimationTask(this);
        this.postDelayed(mTransitionRunnable, mScheduleDuration);

    }
}
