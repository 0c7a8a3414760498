/*
 * Plays a cube-style 3D rotation between two activities when the launch intent asks for it.
 * Lifecycle callbacks screenshot the screen being left and wrap the bitmap in an ImageView kept in
 * snapshotView. When the next activity resumes, that view is laid over its content, and 300 ms
 * later a TransitionStarter rotates the snapshot out and the content's first child in. The
 * listeners then restore the pivots, clear the animating flag and drop the snapshot.
 * previousActivity, finishingActivity and snapshotView carry the state from one callback to the
 * next.
 */
package com.alibaba.aliweex.hc.transform;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.Map;

public class ActivityTransition implements Application.ActivityLifecycleCallbacks {


  @Override
  public void onActivityCreated(final Activity activity, Bundle savedInstanceState) {
    // Opening case: a new activity is created while the last paused one is still reachable, so
    // that screen is captured to be shown over the new one.
    if (previousActivity != null && previousActivity.get() != null) {
      Activity prev = previousActivity.get();
      // The option is read from the new activity's intent, and the device may still veto it
      // through blockTransform3D.
      if (!TransformBlocker.blockTransform3D() && hasTransform3DOption(activity)) {
        Bitmap snapshot = captureScreenshot(prev);
        // The snapshot is only stored here; onActivityResumed attaches it once the new content
        // view exists.
        showSnapshot(activity, snapshot);
      }
    }
  }

  @Override
  public void onActivityStarted(Activity activity) {

  }

  @Override
  public void onActivityResumed(final Activity activity) {
    // A snapshot that already has a parent is not added again.
    if (snapshotView != null && snapshotView.getParent() == null) {
      View content = activity.findViewById(android.R.id.content);
      View rootView = null;
      if (content != null && content instanceof ViewGroup) {
        if (((ViewGroup) content).getChildCount() > 0) {
          // Read before addView, so an empty content frame leaves rootView null and no rotation is
          // started.
          rootView = ((ViewGroup) content).getChildAt(0);
        }
        ((ViewGroup) content).addView(this.snapshotView);
        // Keeps the snapshot above the real layout so it covers it until the rotation begins.
        this.snapshotView.bringToFront();
      }

      if (content != null && rootView != null) {
        // A finishing activity recorded in onActivityPaused means this resume is the return to the
        // previous screen, so the rotation runs reversed.
        boolean isExit = finishingActivity != null && finishingActivity.get() != null;
        // Runs on the content view's message queue 300 ms later; until then the snapshot covers
        // the layout.
        content.postDelayed(new TransitionStarter(this, activity, rootView, isExit), 300);
      }
    }
  }

  @Override
  public void onActivityPaused(final Activity activity) {
    // Closing case: only a finishing activity with the option set starts an exit transition. Every
    // other pause records the activity as the one to capture when the next activity is created.
    if (activity != null && activity.isFinishing()
        && activity.getIntent() != null
        && !TransformBlocker.blockTransform3D()
        && hasTransform3DOption(activity)) {
      finishingActivity = new WeakReference<>(activity);
      // Turns off the system window animation so that only the rotation is seen.
      activity.overridePendingTransition(0, 0);

      if (previousActivity != null && previousActivity.get() != null) {
        // The closing screen is captured, but its ImageView is built with the previous activity as
        // context, because that activity resumes next and shows it.
        Bitmap snapshot = captureScreenshot(activity);
        Activity prev = previousActivity.get();
        showSnapshot(prev, snapshot);
      }
    } else {
      this.previousActivity = new WeakReference<>(activity);
    }
  }

  @Override
  public void onActivityStopped(Activity activity) {

  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

  }

  @Override
  public void onActivityDestroyed(Activity activity) {

  }

  /**
   * Hides and detaches the snapshot, then clears snapshotView and finishingActivity so a later
   * resume neither attaches it again nor plays a reversed rotation.
   */
  void removeSnapshot(Activity activity, View rootAnim) {
    if (rootAnim != null) {
      rootAnim.setVisibility(View.GONE);
      if (rootAnim.getParent() != null && rootAnim.getParent() instanceof ViewGroup) {
        ((ViewGroup) rootAnim.getParent()).removeView(rootAnim);
      }
    }

    this.snapshotView = null;
    this.finishingActivity = null;
  }

  private void showSnapshot(Activity activity, Bitmap bm) {
    ImageView childView = new ImageView(activity);
    childView.setImageBitmap(bm);
    this.snapshotView = childView;
  }

  private boolean hasTransform3DOption(Activity activity) {
    // Below API 20 the option always counts as absent.
    if (activity == null || activity.getIntent() == null || Build.VERSION.SDK_INT <= 19) {
      return false;
    }
    try {
      // Extra "wx_options" must be a Map whose "transform" entry equals "3d". Any other type or
      // value, or a failure while reading it, gives false.
      Serializable options = activity.getIntent().getSerializableExtra("wx_options");
      if (options instanceof Map
          && "3d".equals(((Map) options).get("transform"))) {
        return true;
      }
    } catch (Throwable tr) {
      // ignore
    }
    return false;
  }

  private Bitmap captureScreenshot(Activity a) {
    try {
      View view = a.getWindow().getDecorView();
      if (view != null && view.getRootView() != null) {
        boolean isHaveHideNavigationControl = false;
        if (Build.VERSION.SDK_INT >= 16) {
          int uiOptions = view.getSystemUiVisibility();
          // True when SYSTEM_UI_FLAG_FULLSCREEN is not set, so the status bar area is cropped.
          // Before API 16 it is always cropped.
          isHaveHideNavigationControl = (uiOptions & View.SYSTEM_UI_FLAG_FULLSCREEN) != View.SYSTEM_UI_FLAG_FULLSCREEN;
        } else {
          isHaveHideNavigationControl = true;
        }

        //判断是否有actionbar
        int actionBarHeight = 0;
        // Starts true but with a height of 0, so a window with no action bar adds nothing to the
        // offset.
        boolean isShowActionBar = true;
        try {
          if (a.getActionBar() != null) {
            isShowActionBar = a.getActionBar().isShowing();
            actionBarHeight = a.getActionBar().getHeight();
          } else {
            boolean hasAppcompatActivity = false;
            try {
              // Checks that the support class can be loaded before the instanceof test on it.
              Class.forName("android.support.v7.app.AppCompatActivity");
              hasAppcompatActivity = true;
            } catch (ClassNotFoundException e) {
              e.printStackTrace();
            }

            if (hasAppcompatActivity && a instanceof AppCompatActivity) {
              ActionBar sppActionBar = ((AppCompatActivity) a).getSupportActionBar();
              if (sppActionBar != null) {
                isShowActionBar = sppActionBar.isShowing();
                actionBarHeight = sppActionBar.getHeight();
              }
            }
          }
        } catch (Throwable e) {
          e.printStackTrace();
        }

        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        // The drawing cache holds the whole decor view, including the status bar area.
        Bitmap bitmap = view.getDrawingCache();

        //开始计算起点
        Rect frame = new Rect();
        view.getWindowVisibleDisplayFrame(frame);
        // The top of the visible display frame stands in for the status bar height.
        final int statusBarHeight = frame.top;

        //考虑系统状态栏和actionbar
        int offset = 0;
        if (isHaveHideNavigationControl) {
          offset = statusBarHeight;
        }

        if (isShowActionBar) {
          offset += actionBarHeight;
        }

        // Cuts the offset off the top. For example, a 72 px status bar and a 168 px action bar
        // give an offset of 240, so a 1920 px tall view yields a 1680 px bitmap. Any failure
        // returns null, and the ImageView then shows no image.
        return Bitmap.createBitmap(bitmap, 0, offset, view.getWidth(), view
            .getHeight() - offset);
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * True while a rotation runs. PivotRestoreListener clears it on end or cancel, and a failed
   * start clears it too.
   */
  boolean animating;
  /**
   * Created in onActivityCreated or onActivityPaused, attached in onActivityResumed and cleared by
   * removeSnapshot.
   */
  View snapshotView;
  /**
   * Weak references let these activities be collected, so every get() is null-checked before use.
   */
  private WeakReference<Activity> previousActivity;
  private WeakReference<Activity> finishingActivity;

  /**
   * Returns false without animating when a rotation is already running or either view is null.
   * Time is given in seconds.
   */
  final boolean playRotationAnimation(Activity activity, View back, View front, boolean isReverse,
                                      long time, Animator.AnimatorListener listener) {
    if (!animating && back != null && front != null) {
      try {
        animating = true;

        float dimension = (float) activity.getResources().getDisplayMetrics().widthPixels;
        int flag = isReverse ? -1 : 1;
        AnimatorSet animatorSet;
        animatorSet = new AnimatorSet();
        // Converts seconds to milliseconds. TransitionStarter passes 1, so each animator runs for
        // 1000 ms.
        time *= 1000;
        float prevFrontPivotX = front.getPivotX();
        float prevBackPivotX = back.getPivotX();
        // The pivots sit on the edge the two views share, as on a turning cube. Going forward,
        // front turns about its left edge and back about its right edge. Reverse swaps the edges.
        // The old pivots were saved above to be restored at the end.
        front.setPivotX(isReverse ? dimension : 0);
        back.setPivotX(isReverse ? 0 : dimension);
        ObjectAnimator frontRotate = null;
        ObjectAnimator frontTransition = null;
        ObjectAnimator backRotate = null;
        ObjectAnimator backTransition = null;
        {
          LinearInterpolator linearInterpolator = new LinearInterpolator();
          DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
          frontRotate = ObjectAnimator.ofFloat(front, "rotationY", 90 * flag, 0);
          frontRotate.setInterpolator(decelerateInterpolator);
          frontRotate.setDuration(time);
          ObjectAnimator
              backRotateAnimator =
              ObjectAnimator.ofFloat(back, "rotationY", 0, -90 * flag);
          backRotateAnimator.setInterpolator(decelerateInterpolator);
          backRotate = backRotateAnimator;
          backRotate.setDuration(time);

          // On a 1080 px wide screen going forward, front slides from 1080 to 0 while back slides
          // from 0 to -1080 and turns from 0 to -90 degrees. Reverse flips every sign.
          ObjectAnimator
              frontTranslationAnimator =
              ObjectAnimator.ofFloat(front, "translationX",
                  dimension * flag, 0);
          frontTranslationAnimator.setInterpolator(linearInterpolator);
          frontTransition = frontTranslationAnimator;
          frontTransition.setDuration(time);

          ObjectAnimator
              backTranslationAnimator =
              ObjectAnimator.ofFloat(back, "translationX",
                  0, dimension * -flag);
          backTranslationAnimator.setInterpolator(linearInterpolator);
          backTransition = backTranslationAnimator;
          backTransition.setDuration(time);
        }

        animatorSet.play(frontRotate).with(backRotate).with(frontTransition).with(backTransition);

        // Wraps the caller's listener so that the pivots and the animating flag are reset after it
        // runs.
        animatorSet.addListener(new PivotRestoreListener(this, listener, front, prevFrontPivotX,
            back, prevBackPivotX));

        animatorSet.start();
        return true;
      } catch (Throwable er) {
        er.printStackTrace();
        // A failed setup clears the flag so later rotations can still start.
        animating = false;
      }
    }
    return false;
  }
}
