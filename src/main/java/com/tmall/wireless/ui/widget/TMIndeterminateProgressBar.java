/*
 * Image view that starts spinning as soon as it is built. Each constructor reads optional pivot,
 * angle and duration attributes, then starts an endlessly repeating rotation and makes the view
 * visible. The two static helpers build a rotate animation with self-relative pivots and a linear
 * default interpolator, and start any animation on any view, optionally with a listener, before
 * setting that view's visibility.
 */
package com.tmall.wireless.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.tmall.wireless.search.R;

public class TMIndeterminateProgressBar extends ImageView {
  /**
   * 默认参数
   */
  private static final float DEFAULT_PIVOTX = 0.5f;
  private static final float DEFAULT_PIVOTY = 0.5f;
  private static final float DEFAULT_FROMDEGREE = 0f;
  private static final float DEFAULT_TODEGREE = 360f;
  /**
   * Time in milliseconds for one pass from fromDegree to toDegree.
   */
  private static final int DEFAULT_DURATION = 800;
  /**
   * 缩放中心
   */
  private float pivotX = DEFAULT_PIVOTX;
  private float pivotY = DEFAULT_PIVOTY;

  /**
   * 起始角度
   */
  private float fromDegree = DEFAULT_FROMDEGREE;
  /**
   * 终止角度
   */
  private float toDegree = DEFAULT_TODEGREE;

  private int duration = DEFAULT_DURATION;

  public TMIndeterminateProgressBar(Context context) {
    super(context);
    init(context, null);
  }

  public TMIndeterminateProgressBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public TMIndeterminateProgressBar(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context, attrs);
  }

  private void init(Context context, AttributeSet attrs) {
    if (attrs != null) {
      TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TMIndeterminateProgressBar);
      // Pivots are fractions of the view's own size, so 0.5 and 0.5 rotate about its center.
      pivotX = a.getFloat(R.styleable.TMIndeterminateProgressBar_pivotX, DEFAULT_PIVOTX);
      pivotY = a.getFloat(R.styleable.TMIndeterminateProgressBar_pivotY, DEFAULT_PIVOTY);
      fromDegree = a.getFloat(R.styleable.TMIndeterminateProgressBar_fromDegree,
          DEFAULT_FROMDEGREE);
      toDegree = a.getFloat(R.styleable.TMIndeterminateProgressBar_toDegree,
          DEFAULT_TODEGREE);

      duration = a.getInt(R.styleable.TMIndeterminateProgressBar_duration,
          DEFAULT_DURATION);
      a.recycle();
    }

    // Runs inside the constructor, before the view is attached. A repeat count of -1 means the
    // rotation never stops, and null selects the linear interpolator.
    startAnimation(this, getRotateAnimation(fromDegree, toDegree, pivotX, pivotY, duration, -1,
        null), View.VISIBLE, null);
  }

  public static Animation getRotateAnimation(final float fromDegrees,
                                             final float toDegrees, final float pivotXValue, final float pivotYValue, int duration, int repeatCount,
                                             Interpolator interpolator) {
    // RELATIVE_TO_SELF makes the pivot values fractions of the view's width and height; for
    // example, 0.5 on a 40px view places the pivot at 20px.
    RotateAnimation rotate = new RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, pivotXValue,
        Animation.RELATIVE_TO_SELF, pivotYValue);
    rotate.setRepeatCount(repeatCount);
    rotate.setDuration(duration);
    // A linear interpolator keeps the angular speed constant, so repeats join without slowing at
    // the start or end of each turn.
    rotate.setInterpolator(interpolator == null ? new LinearInterpolator() : interpolator);
    return rotate;
  }


  public static void startAnimation(View view, Animation animation, int visibility,
                                    Animation.AnimationListener animationListener) {
    // A null listener leaves any listener already on the animation in place.
    if (animationListener != null) {
      animation.setAnimationListener(animationListener);
    }
    // A null view is ignored; otherwise visibility is set only after the animation has been
    // started.
    if (view != null) {
      view.startAnimation(animation);
      view.setVisibility(visibility);
    }
  }

}
