/*
 * Tracks whether the app is in the foreground by listening to activity lifecycle callbacks on one
 * shared instance. A resume marks the app as foreground and cancels any pending background check.
 * If the app was not already foreground, the resume also sets the static switch flag and notifies
 * each Listener. A pause schedules a BackgroundDispatcher to run after CHECK_DELAY, and a resume
 * within that window cancels it. Resumes of HomeTabActivity also trigger a hot patch query, at
 * most once every three minutes.
 */
package com.taobao.ju.android.ui.common;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.taobao.ju.android.ui.main.HomeTabActivity;
import com.taobao.ju.android.utils.HotPatchUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@TargetApi(14) public class AppForeground implements Application.ActivityLifecycleCallbacks {
   public static final String TAG = AppForeground.class.getSimpleName();
   public static final long CHECK_DELAY = 500L;
   public static final String HAS_SWITCHED = "has_switched";
   private static AppForeground instance;
   boolean foreground = false, paused = true;
   private Handler handler = new Handler();
   private Runnable checkRunnable;
   List<Listener> listeners = new CopyOnWriteArrayList<Listener>();

   /**
    * Creates the singleton on first call and registers it for activity lifecycle callbacks.
    *
    * @param application the application to register with
    * @return the initialised instance
    */
   @TargetApi(14) public static AppForeground init(Application application) {
      // Only the first call creates the instance and registers the callbacks; later calls return
      // the existing instance and ignore their application argument.
      if (instance == null) {
         instance = new AppForeground();
         application.registerActivityLifecycleCallbacks(instance);
      }
      return instance;
   }

   public static AppForeground get(Application application) {
      if (instance == null) {
         init(application);
      }
      return instance;
   }

   public int getListenerSize() {
      return listeners != null ? listeners.size() : 0;
   }

   /**
    * True only when the listener is registered and sits at the tail; e.g. with [a, b] registered,
    * b has index 1 == size 2 - 1 and returns true, while a returns false.
    */
   public boolean isLastOne(Listener listener) {
      return listeners != null && listeners.contains(listener) && listeners.indexOf(listener) == listeners.size()
            - 1;
   }

   @TargetApi(14) public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
   }

   @TargetApi(14) public void onActivityDestroyed(Activity activity) {
   }

   @TargetApi(14) public void onActivityPaused(Activity activity) {
      paused = true;

      if (checkRunnable != null) {
         handler.removeCallbacks(checkRunnable);
      }

      // Each pause replaces the pending runnable with a fresh BackgroundDispatcher, so in a quick
      // run of activity switches only the last pause counts, and the delay gives the next resume
      // time to cancel it.
      handler.postDelayed(checkRunnable = new BackgroundDispatcher(this), CHECK_DELAY);
   }

   @TargetApi(14) public void onActivityResumed(Activity activity) {
      paused = false;
      // Captured before foreground is set, so listeners are notified only on a transition from
      // not-foreground, not on every resume.
      boolean wasBackground = !foreground;
      foreground = true;

      if (checkRunnable != null) {
         handler.removeCallbacks(checkRunnable);
      }

      if (wasBackground) {
         recordHasSwitched();
         String tmp = "onActivityResumed after recordHasSwitched : " + hasSwitched;
         for (Listener l : listeners) {
            // A listener that throws is logged and skipped, so the remaining listeners are still
            // notified.
            try {
               l.onBecameForeground();
            } catch (Exception e) {
               Log.e(TAG, "Listener threw exception!", e);
            }
         }
      }

      if (activity != null && activity instanceof HomeTabActivity) { // 只是在首页时切到前台时去查询hotPatch
         long now = System.currentTimeMillis();
         // 1000 * 60 * 3 = 180000 ms; because lastHotPatchQueryTime starts at class load, the
         // first query waits until three minutes after that.
         if (now - lastHotPatchQueryTime > 1000 * 60 * 3) {
            HotPatchUtils.queryHotPatch("AppForeground-onActivityResumed");
            lastHotPatchQueryTime = System.currentTimeMillis();
         }
      }

   }

   private static long lastHotPatchQueryTime = System.currentTimeMillis();

   private void recordHasSwitched() {
      hasSwitched = true;
   }

   /**
    * Static; set on each background-to-foreground transition and stays true until clearSwitchFlag
    * is called.
    */
   public static boolean hasSwitched = false;

   public static void clearSwitchFlag() {
      hasSwitched = false;
   }

   public static boolean hasSwitched() {
      return hasSwitched;
   }

   @TargetApi(14) public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
   }

   @TargetApi(14) public void onActivityStarted(Activity activity) {
   }

   @TargetApi(14) public void onActivityStopped(Activity activity) {
   }

   public boolean isForeground() {
      return foreground;
   }

   public boolean isBackground() {
      return !foreground;
   }

   public void addListener(Listener listener) {
      // Null and already-registered listeners are ignored; the copy-on-write list lets listeners
      // add or remove themselves during the notification loop without breaking it.
      if (listener != null && !listeners.contains(listener)) {
         listeners.add(listener);
      }
   }

   public void removeListener(Listener listener) {
      if (listener != null) {
         listeners.remove(listener);
      }
   }

   public interface Listener {
      public void onBecameBackground();

      public void onBecameForeground();
   }

}
