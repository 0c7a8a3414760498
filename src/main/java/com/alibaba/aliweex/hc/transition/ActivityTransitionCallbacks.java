/*
 * Tracks the activity lifecycle to play a 3D flip between screens. A screenshot of the outgoing
 * screen becomes an ImageView overlay, which the next resumed activity adds on top of its content
 * and rotates away while the real page rotates in. On open, onActivityCreated captures the last
 * paused activity; on close, onActivityPaused captures the finishing one and keeps a weak
 * reference so the flip runs reversed. The overlay, both activity references and the animating
 * flag are shared across callbacks, so the order paused, then created or resumed, matters. A flip
 * happens only when the activity's intent asks for the 3d transform and the device is not blocked.
 */
package com.alibaba.aliweex.hc.transition;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.Map;

public class ActivityTransitionCallbacks implements Application.ActivityLifecycleCallbacks {

  /**
   * Most recently paused activity other than one closing with a 3D transform; its screenshot
   * becomes the overlay for the next screen.
   */
  private WeakReference<Activity> lastActivity;
  /**
   * Screenshot view waiting for the next onActivityResumed; reset to null once the flip ends or is
   * cancelled.
   */
  private View overlay;
  /**
   * Lets only one flip run at a time; cleared by the animation end or cancel callbacks.
   */
  private boolean animating;
  /**
   * Set when a 3D activity finishes; while it is alive the next flip plays reversed, and
   * detachOverlay clears it.
   */
  private WeakReference<Activity> closingActivity;

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    //capture the previous activity as overlay for the new one
    if(lastActivity != null && lastActivity.get() != null) {
      final Activity lastActivity = this.lastActivity.get();

      // Only the new activity's intent decides whether it flips in, while the screenshot is taken
      // of the previous screen.
      if(!Transition3DUtils.blockTransform3D() && is3DTransform(activity)){
        attachOverlay(activity,captureScreenshot(lastActivity));
      }
    }
  }

  @Override
  public void onActivityStarted(Activity activity) {

  }

  @Override
  public void onActivityResumed(final Activity activity) {
    // A null parent means the overlay is not attached yet, so a later resume while it is showing
    // does not add it twice.
    if(overlay != null && overlay.getParent() == null){
      View rootContent = activity.findViewById(android.R.id.content);
      View refView = null;
      // The content frame's first child is the real page; it is read before the overlay is added
      // and becomes the view rotated in against it.
      if(rootContent != null && rootContent instanceof ViewGroup){
        ViewGroup parent = (ViewGroup) rootContent;
        if(parent.getChildCount() > 0){
          refView = parent.getChildAt(0);
        }
        parent.addView(overlay);
        //make overlay to top
        overlay.bringToFront();
      }
      if(rootContent != null && refView != null) {
        final View finalRefView = refView;
        // A still-living closing activity means the user is returning to an earlier screen, so the
        // flip runs in the opposite direction.
        final boolean reverse = (closingActivity != null && closingActivity.get() != null);
        // The flip starts 300 ms after resume and lasts 1 second, passed as durationInSeconds.
        rootContent.postDelayed(new Runnable() {
          @Override
          public void run() {
            runFlipAnimation(activity, overlay, finalRefView, reverse,1, new AnimatorListener() {
              @Override
              public void onAnimationStart(Animator animation) {

              }

              @Override
              public void onAnimationEnd(Animator animation) {
                // Ending or cancelling removes the overlay and clears the closing reference, so
                // the next transition starts fresh.
                detachOverlay(activity, overlay);
              }

              @Override
              public void onAnimationCancel(Animator animation) {
                detachOverlay(activity, overlay);
              }

              @Override
              public void onAnimationRepeat(Animator animation) {

              }
            });
          }
        }, 300);

      }
    }
  }

  @Override
  public void onActivityPaused(final Activity activity) {
    // an activity is finished, set current activity to previous to store screenshot for NEXT screen
    if(activity != null && activity.isFinishing() && activity.getIntent() != null){
      if(!Transition3DUtils.blockTransform3D() && is3DTransform(activity)){
        closingActivity = new WeakReference<Activity>(activity);
        // Turns off the system exit animation so the flip is the only visible transition.
        activity.overridePendingTransition(0, 0);

        if(lastActivity != null && lastActivity.get() != null) {
          // The closing screen's screenshot is queued as the overlay for whichever activity
          // resumes next; lastActivity is left unchanged.
          attachOverlay(lastActivity.get(), captureScreenshot(activity));
        }

      } else {
        lastActivity = new WeakReference<Activity>(activity);
      }
    } else {
      lastActivity = new WeakReference<Activity>(activity);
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
   * Hides the view and removes it from its parent, then resets the shared overlay and
   * closingActivity whichever view was passed.
   */
  private void detachOverlay(Activity activity, View overlay){
    if(overlay != null){
      overlay.setVisibility(View.GONE);
      if(overlay.getParent() != null && overlay.getParent() instanceof ViewGroup){
        ((ViewGroup) overlay.getParent()).removeView(overlay);
      }
    }
    this.overlay = null;
    this.closingActivity = null;
  }

  /**
   * Only stores the view; onActivityResumed attaches it later. A null bitmap from a failed capture
   * gives an ImageView with no image.
   */
  private void attachOverlay(Activity activity, Bitmap bitmap){
    ImageView imageView = new ImageView(activity);
    imageView.setImageBitmap(bitmap);
    overlay = imageView;
  }

  private boolean is3DTransform(Activity activity){
    boolean enabled = false;

    // Requires an API level above 19 and a Map extra under wx_options whose transform value equals
    // 3d; any error while reading counts as disabled.
    if(activity != null && activity.getIntent() != null && Build.VERSION.SDK_INT > 19){
      try{
        Serializable options = activity.getIntent().getSerializableExtra("wx_options");
        if(options instanceof Map){
          Object trans = ((Map<String, Object>)options).get("transform");
          if("3d".equals(trans)){
            enabled = true;
          }
        }
      } catch (Throwable e){
        //do nothing
      }

    }

    return enabled;
  }

  /**
   * Copies the decor view's drawing cache and crops the status bar and a showing action bar off
   * the top; returns null on any failure.
   */
  private Bitmap captureScreenshot(Activity activity){
    Bitmap bitmap = null;
    try{
      View rootView = activity.getWindow().getDecorView();
      if(rootView != null && rootView.getRootView() != null) {
        boolean needFlag = false;
        boolean hasStatusbar = true;
        // The status bar height is counted only when the window is not fullscreen; before API 16
        // it is always counted.
        if(Build.VERSION.SDK_INT >= 16){
          if ((rootView.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != View.SYSTEM_UI_FLAG_FULLSCREEN) {
            needFlag = true;
          }
        } else {
          needFlag = true;
        }
        int h=0;
        try{
          // From the framework action bar, or the support bar of an AppCompatActivity,
          // hasStatusbar takes the bar's isShowing value and h its height.
          if (activity.getActionBar() != null) {
            hasStatusbar = activity.getActionBar().isShowing();
            h = activity.getActionBar().getHeight();
          } else {
            boolean hasAppcompat = false;
            try {
              Class.forName("android.support.v7.app.AppCompatActivity");
              hasAppcompat = true;
            } catch (ClassNotFoundException e) {
              e.printStackTrace();
            }
            if(hasAppcompat && activity instanceof AppCompatActivity){
              if(((AppCompatActivity)activity).getSupportActionBar() != null) {
                hasStatusbar = ((AppCompatActivity)activity).getSupportActionBar().isShowing();
                h = ((AppCompatActivity) activity).getSupportActionBar().getHeight();
              } else {
                hasStatusbar = true;
                h = 0;
              }
            }
          }
        }catch(Throwable e){
          e.printStackTrace();
        }

        rootView.setDrawingCacheEnabled(true);
        rootView.buildDrawingCache();
        Bitmap drawingCache = rootView.getDrawingCache();

        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        int statusBarHeight = rect.top;
        int tmpStatusbar = needFlag ? statusBarHeight:0;
        // Crop offset, e.g. rect.top 72 and a showing bar of height 168 give 240, so the bitmap
        // starts 240 rows down and is 240 rows shorter than the view.
        int statueHeight=tmpStatusbar + (hasStatusbar? h:0);
        bitmap = Bitmap.createBitmap(drawingCache, 0, statueHeight, rootView.getWidth(), rootView
            .getHeight() - statueHeight);
      }

    }catch (Throwable e){
      e.printStackTrace();
    }

    return bitmap;
  }

  /**
   * Rotates and slides refView in while currentView rotates and slides out, all four animators
   * sharing one duration; returns true only if the set was started.
   */
  private boolean runFlipAnimation(final Activity activity, final View currentView,
                                final View refView, boolean reverse, long durationInSeconds,
                                final AnimatorListener listener) {
    boolean flip = false;
    if(!animating && currentView != null && refView != null) {
      try{
        animating = true;
        DisplayMetrics displaymetrics = activity.getResources().getDisplayMetrics();
        float screenwidth = displaymetrics.widthPixels;

        // With direction 1 and width 1080, refView starts at 90 degrees and 1080 px right, while
        // currentView ends at -90 degrees and -1080 px; reverse mirrors the signs.
        int direction = reverse ? -1 : 1;
        long durationInMillis = durationInSeconds* 1000;
        final float originalCurrViewPivotX = refView.getPivotX();
        final float originalNextViewPivotX = currentView.getPivotX();

        // Pivots sit at the edges where the two views meet: forward, refView hinges at x 0 and
        // currentView at screen width; reverse swaps them.
        refView.setPivotX(reverse ? screenwidth : 0);
        currentView.setPivotX(reverse ? 0 : screenwidth);

        LinearInterpolator linearInterpolator = new LinearInterpolator();
        DecelerateInterpolator DInterpolator = new DecelerateInterpolator();
        ObjectAnimator rotationout = ObjectAnimator.ofFloat(refView, "rotationY", direction * 90,
            0);
        rotationout.setInterpolator(DInterpolator);
        rotationout.setDuration(durationInMillis);

        ObjectAnimator rotationin = ObjectAnimator.ofFloat(currentView, "rotationY", 0, -direction *
            90);
        rotationin.setInterpolator(DInterpolator);
        rotationin.setDuration(durationInMillis);

        ObjectAnimator translatein = ObjectAnimator.ofFloat(refView, "translationX", 
            direction * screenwidth, 0);
        translatein.setInterpolator(linearInterpolator);
        translatein.setDuration(durationInMillis);

        ObjectAnimator translateout = ObjectAnimator.ofFloat(currentView, "translationX", 
            0, -direction * screenwidth);
        translateout.setInterpolator(linearInterpolator);
        translateout.setDuration(durationInMillis);

        AnimatorSet set = new AnimatorSet();
        set.play(rotationout).with(rotationin).with(translatein).with(translateout);
        set.addListener(new AnimatorListener() {
          @Override
          public void onAnimationStart(Animator animation) {
            if(listener != null) {
              listener.onAnimationStart(animation);
            }
          }

          @Override
          public void onAnimationEnd(Animator animation) {
            if(listener != null) {
              listener.onAnimationEnd(animation);
            }
            // The saved pivots are restored on both end and cancel, so the page view keeps its
            // normal pivot after the flip.
            refView.setPivotX(originalCurrViewPivotX);
            currentView.setPivotX(originalNextViewPivotX);
            animating = false;
          }

          @Override
          public void onAnimationCancel(Animator animation) {
            if(listener != null) {
              listener.onAnimationCancel(animation);
            }
            refView.setPivotX(originalCurrViewPivotX);
            currentView.setPivotX(originalNextViewPivotX);
            animating = false;
          }

          @Override
          public void onAnimationRepeat(Animator animation) {
            if(listener != null) {
              listener.onAnimationRepeat(animation);
            }
          }
        });
        set.start();

        flip = true;
      }catch (Throwable e){
        e.printStackTrace();
        // Reset here, because when setup throws no end or cancel callback would clear the flag.
        animating = false;
      }
    }
    return flip;
  }
}
