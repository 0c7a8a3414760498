/*
 * Adapts a JuActivityLifecycleCallbacks to the platform Application.ActivityLifecycleCallbacks
 * interface, passing each of the seven activity lifecycle events straight through with the same
 * arguments. Equality and hash code are delegated to the wrapped callbacks, so a new wrapper
 * around equal callbacks matches one already held in any collection that compares by equals, such
 * as when unregistering.
 */
package com.taobao.ju.android.ui.common;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import com.taobao.ju.android.common.usertrack.activity.JuActivityLifecycleCallbacks;
import com.taobao.verify.Verifier;

/**
 * Application.ActivityLifecycleCallbacks exists only from API 14, which this annotation marks.
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class LifecycleCallbacksWrapper implements Application.ActivityLifecycleCallbacks {

  /**
   * Not checked for null in the constructor; a null value would make hashCode and equals throw
   * NullPointerException.
   */
  private final JuActivityLifecycleCallbacks callbacks;

  public LifecycleCallbacksWrapper(JuActivityLifecycleCallbacks callbacks) {
    if (Boolean.FALSE) {
      String.valueOf(Verifier.class);
    }
    this.callbacks = callbacks;
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    callbacks.onActivityCreated(activity, savedInstanceState);
  }

  @Override
  public void onActivityStarted(Activity activity) {
    callbacks.onActivityStarted(activity);
  }

  @Override
  public void onActivityResumed(Activity activity) {
    callbacks.onActivityResumed(activity);
  }

  @Override
  public void onActivityPaused(Activity activity) {
    callbacks.onActivityPaused(activity);
  }

  @Override
  public void onActivityStopped(Activity activity) {
    callbacks.onActivityStopped(activity);
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    callbacks.onActivitySaveInstanceState(activity, outState);
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    callbacks.onActivityDestroyed(activity);
  }

  @Override
  public int hashCode() {
    return callbacks.hashCode();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Null and objects of other types are never equal to a wrapper.
    if (!(o instanceof LifecycleCallbacksWrapper)) {
      return false;
    }

    LifecycleCallbacksWrapper that = (LifecycleCallbacksWrapper) o;
    return callbacks.equals(that.callbacks);
  }
}
