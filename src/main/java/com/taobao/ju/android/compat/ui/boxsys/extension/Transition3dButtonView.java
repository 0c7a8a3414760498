/*
 * A frame holding one or two image faces that repeatedly flip to swap a front and a back image,
 * either as a cube turn or as a flat rotation about one axis. init builds the faces on first use,
 * loads the URLs and creates a repeating runnable; attaching to the window posts it and detaching
 * removes it. Each run swaps the face references and starts an ObjectAnimator on transitionRotate,
 * and drawChild turns the current angle into rotation, translation, pivot and alpha on both faces.
 */
package com.taobao.ju.android.compat.ui.boxsys.extension;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.taobao.ju.android.common.base.util.TimeFormatter;
import com.taobao.ju.android.common.widget.JuImageView;

/**
 * 3D in and out animation view, the animation will be scheduled with view
 * attached.
 * 
 */
public class Transition3dButtonView extends FrameLayout {

  /**
   * Animation type that moves the views like the faces of a 3D cube,
   * translating them while rotating around an edge.
   */
  public static final int ANIMATION_TYPE_CUBE3D = 0;

  /**
   * Animation type that rotate around rotate axis X or Y.
   */
  public static final int ANIMATION_TYPE_ROTATE = 1;

  /**
   * Animation derection used by the transition; AUTO picks one from the
   * view's width and height.
   */
  public static final int ANIMATION_DERECTION_AUTO = 0;
  public static final int ANIMATION_DERECTION_HORIZONTAL = 1;
  public static final int ANIMATION_DERECTION_VERTICAL = 2;

  private int mTransitionDerection = ANIMATION_DERECTION_AUTO;
  private int mAnimationType = ANIMATION_TYPE_CUBE3D;

  /**
   * Current flip angle in degrees, animated from 0 to 90 for the cube type or from 0 to 180 for
   * the rotate type.
   */
  private int mTransitionRotate = 0;
  private static final long ANIMATION_DURATION = 1500;
  private long mAnimationDuration = ANIMATION_DURATION;
  private static final long DELAY_FOR_IMAGE_LOAD = 1500;
  private Animator       mTransitionAnimator;
  JuImageView       mFrontView;
  JuImageView       mBackView;
  long mLastAnimateTime = System.currentTimeMillis();
  /**
   * The transition runnable is registerd to animate views after view
   * attached and be removed while view detached
   */
  Runnable               mTransitionRunnable;
  boolean                mAttachedToWindow;
  private boolean        mHasTransition = false;
  private boolean        mClickable     = false;
  long           mScheduleDuration;

  /**
   * needBack is stored as mClickable, which only decides whether the scheduled runnable keeps
   * reposting itself; whether faces are created depends on the URLs passed to init.
   */
  public Transition3dButtonView(Context context, boolean needBack) {

    super(context);
    mClickable = needBack;
  }

  public void setTransitionRotate(int pTransitionRotate) {

    mTransitionRotate = pTransitionRotate;
    invalidate();
  }

  public int getTransitionRotate() {

    return mTransitionRotate;
  }

  private void initChildViews(Context context, boolean needBack) {

    mFrontView = new JuImageView(context);
    mFrontView.setScaleType(ImageView.ScaleType.FIT_XY);
    if (needBack) {
      mBackView = new JuImageView(context);
      mBackView.setScaleType(ImageView.ScaleType.FIT_XY);
      addView(mBackView);
    }
    addView(mFrontView);
  }

  public void init(String frontImageUrl, String backImageUrl, int pAnimationType, long pAnimationDuration,
      long pScheduleDuration) {

    // A back face is needed only when the trimmed back URL has more than five characters. Faces
    // are built on the first call alone, so a view first initialised without a back face never
    // gains one.
    boolean needBack = (backImageUrl != null && backImageUrl.trim().length() > 5);
    if (mFrontView == null) {
      initChildViews(getContext(), needBack);
    }

    if (mBackView == null) {
      mFrontView.setImageUrl(frontImageUrl);
      mHasTransition = false;
    } else {
      if (mTransitionAnimator != null) {
        mTransitionAnimator.removeAllListeners();
        mTransitionAnimator.cancel();
      }

      // Only a rotate request changes the type; any other value keeps the current type, which is
      // cube by default.
      if (pAnimationType == ANIMATION_TYPE_ROTATE) {
        mAnimationType = pAnimationType;
      }
      if (needBack) {
        initTransitionRunnable();
        // The URLs are assigned crosswise, and the first flip starts at once through
        // scheduleAnimate(0), which animates without swapping faces.
        mBackView.setImageUrl(frontImageUrl);
        mFrontView.setImageUrl(backImageUrl);
        scheduleAnimate(0);
        mHasTransition = true;
      } else {
        // Without a back image, the repeating runnable is cancelled and both faces are reset to
        // the flat pose with the same image, and with mHasTransition false drawChild applies no
        // transform.
        if (mTransitionRunnable != null) {
          removeCallbacks(mTransitionRunnable);
          mTransitionRunnable = null;
        }
        resetFace(mFrontView);
        resetFace(mBackView);
        mBackView.setImageUrl(frontImageUrl);
        mFrontView.setImageUrl(frontImageUrl);
        mHasTransition = false;
      }

      // These are stored after the first flip above has been created, so that flip uses the
      // duration set before this call, which is 1500 ms initially.
      mAnimationDuration = pAnimationDuration;
      mScheduleDuration = pScheduleDuration;
    }
  }

  private void resetFace(View v) {

    v.setRotationX(0);
    v.setRotationY(0);
    v.setTranslationX(0);
    v.setTranslationY(0);
    ViewCompat.setAlpha(v, 1);
  }

  /**
   * Swaps the face references, so the face that ended on top becomes the one that turns away, then
   * starts a new flip in the auto direction.
   */
  public void scheduleAnimate() {

    if (mBackView != null) {
      JuImageView tmp = mFrontView;
      mFrontView = mBackView;
      mBackView = tmp;
      scheduleAnimate(0);
    }
  }

  public void scheduleAnimate(int pDerection) {

    if (mBackView != null) {
      if (mTransitionAnimator != null && mTransitionAnimator.isRunning()) {
        mTransitionAnimator.end();
      }

      // Direction 0 means auto: a view 300 wide and 100 high is wider than tall and flips
      // vertically around the X axis, while a square or taller view flips horizontally.
      if (pDerection == 0) {
        mTransitionDerection = getWidth() > getHeight() ? ANIMATION_DERECTION_VERTICAL : ANIMATION_DERECTION_HORIZONTAL;
      } else {
        mTransitionDerection = pDerection;
      }

      // The property name makes the animator call setTransitionRotate, whose invalidate leads to
      // drawChild. Each turn starts only after DELAY_FOR_IMAGE_LOAD.
      mTransitionAnimator = ObjectAnimator.ofInt(this, "transitionRotate", 0, mAnimationType == ANIMATION_TYPE_CUBE3D ? 90
          : 180);
      mTransitionAnimator.setDuration(mAnimationDuration);
      mTransitionAnimator.setStartDelay(DELAY_FOR_IMAGE_LOAD);
      mTransitionAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
      mTransitionAnimator.start();
      mLastAnimateTime = System.currentTimeMillis();
    }
  }

  @Override
  protected boolean drawChild(Canvas canvas, View child, long drawingTime) {

    // The helpers set transforms on both faces whatever child is being drawn, so they run once per
    // child on every pass.
    boolean more = super.drawChild(canvas, child, drawingTime);
    if (mHasTransition) {
      if (mAnimationType == ANIMATION_TYPE_CUBE3D) {
        applyTransition3d(child);
      } else {
        applyRotateAxis(child);
      }
    }

    return more;
  }

  private void applyRotateAxis(View v) {

    // Both faces turn together, the back one 180 degrees behind. At 120 the front sits at 120 with
    // alpha 0 and the back at -60 with alpha 1, and alpha switches at 90.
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

  private void applyTransition3d(View v) {

    // rate is the fraction of the quarter turn done. At 45 degrees on a view 100 high flipping
    // vertically, rate 0.5 moves the front up 50 and tilts it 45, while the back sits 50 below and
    // tilts -45.
    float rate = mTransitionRotate / 90.0f;
    int width = v.getWidth(), height = v.getHeight();

    if (mTransitionDerection == ANIMATION_DERECTION_VERTICAL) {
      // Pivots and the other axis's transforms are reset only at angle 0, the animator's start
      // value, which clears any pose left from the other direction. The front hinges on its bottom
      // edge and the back on its top edge.
      if (rate == 0) {
        mFrontView.setTranslationX(0);
        mFrontView.setRotationY(0);
        mFrontView.setPivotX(width / 2);
        mFrontView.setPivotY(height);
        mBackView.setTranslationX(0);
        mBackView.setRotationY(0);
        mBackView.setPivotX(width / 2);
        mBackView.setPivotY(0);
      }
      mFrontView.setTranslationY(-height * rate);
      mFrontView.setRotationX(mTransitionRotate);
      mBackView.setTranslationY(height * (1 - rate));
      mBackView.setRotationX(mTransitionRotate - 90);
    } else {
      // Here the front hinges on its left edge and slides right, while the back hinges on its
      // right edge and slides in from one width to the left.
      if (rate == 0) {
        mFrontView.setTranslationY(0);
        mFrontView.setRotationX(0);
        mFrontView.setPivotX(0);
        mFrontView.setPivotY(height / 2);
        mBackView.setTranslationY(0);
        mBackView.setRotationX(0);
        mBackView.setPivotX(width);
        mBackView.setPivotY(height / 2);
      }
      mFrontView.setTranslationX(width * rate);
      mFrontView.setRotationY(mTransitionRotate);
      mBackView.setTranslationX(width * (rate - 1));
      mBackView.setRotationY(mTransitionRotate - 90);
    }
  }

  private void initTransitionRunnable() {

    mTransitionRunnable = new Runnable() {

      @Override
      public void run() {

        // The runnable reposts itself before flipping, so flips repeat every mScheduleDuration
        // while the view is attached and mClickable is true. Once it stops reposting, only a later
        // attach restarts it.
        if (mAttachedToWindow && mClickable) {
          postDelayed(this, mScheduleDuration);
          scheduleAnimate();
        }
      }
    };
  }

  @Override
  protected void onAttachedToWindow() {

    mAttachedToWindow = true;
    super.onAttachedToWindow();
    if (mTransitionRunnable != null) {
      // The first scheduled flip waits a full mScheduleDuration after attachment, because init
      // alone does not post the runnable.
      postDelayed(mTransitionRunnable, mScheduleDuration);
    }
  }

  @Override
  protected void onDetachedFromWindow() {

    mAttachedToWindow = false;
    super.onDetachedFromWindow();
    if (mTransitionRunnable != null) {
      removeCallbacks(mTransitionRunnable);
    }
  }

  /**
   * Formats the start time of the last flip, or returns null when the view has no transition.
   */
  public String getLastAnimationTime() {

    if (mHasTransition) {
      return TimeFormatter.getTimestampDatetime(mLastAnimateTime);
    } else {
      return null;
    }
  }
}
