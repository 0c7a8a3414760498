/*
 * Tracks whether the app is in the foreground using activity resume and pause callbacks, and
 * notifies registered listeners on each change. init creates one instance and registers it with
 * the Application. A resume marks the app as foreground at once. A pause only schedules a
 * background check 500 ms later, so moving from one activity to the next cancels that check before
 * it runs. A static flag records a switch back to the foreground until resetSwitched clears it.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@TargetApi(14)
public class AppForegroundMonitor implements Application.ActivityLifecycleCallbacks {
    public static final String TAG = AppForegroundMonitor.class.getSimpleName();

    /**
     * Set on every background-to-foreground switch and cleared only by resetSwitched; static so
     * callers read it without an instance.
     */
    public static boolean recordedSwitch = false;
    private static AppForegroundMonitor instance;
    /**
     * paused tells whether the latest lifecycle event was a pause; the delayed background check
     * reads it.
     */
    public boolean isForeground = false, paused = true;
    /**
     * The check posted by the latest pause, kept so that a later pause or resume can cancel it.
     */
    private Runnable pendingBackgroundTask;

    /**
     * Handler() binds to the looper of the thread that builds the monitor, so the delayed checks
     * run on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Copy-on-write lets a listener add or remove itself while notifications iterate.
     */
    public List<ForegroundListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Starts at class load, so the first report also needs three minutes to pass from then.
     */
    private static long lastTabSwitchTime = System.currentTimeMillis();

    @TargetApi(14)
    public static AppForegroundMonitor init(Application app) {
        if (instance == null) {
            instance = new AppForegroundMonitor();
            app.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public static AppForegroundMonitor getInstance(Application app) {
        if (instance == null) {
            init(app);
        }
        return instance;
    }

    /**
     * True only if the listener is present and is the last entry in the list; an empty list gives
     * false.
     */
    public boolean isLastListener(ForegroundListener foregroundListener) {
        return null != listeners
                && listeners.contains(foregroundListener)
                && listeners.indexOf(foregroundListener) == listeners.size() - 1;
    }

    public void addListener(ForegroundListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ForegroundListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    public interface ForegroundListener {
        /**
         * 回到前台
         */
        public void onForeground();

        /**
         * 回到后台
         */
        public void onBackground();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        paused = false;
        boolean wasBackground = !isForeground;
        isForeground = true;
        String msg;

        // A resume within 500 ms of a pause cancels the check, so the background notification is
        // never sent.
        if (pendingBackgroundTask != null) {
            handler.removeCallbacks(pendingBackgroundTask);
        }

        // Listeners fire only on a real transition, not on every resume between activities.
        if (wasBackground) {
            markSwitched();
            msg = "onActivityResumed after recordHasSwitched : " + recordedSwitch;
            for (ForegroundListener listener : listeners) {
                // Each listener's exceptions are caught so that later listeners are still
                // notified.
                try {
                    listener.onForeground();
                } catch (Exception e) {
                }
            }
            //只在切换回前台的时候记录
        }

        // Matches the URL that FragmentNavigator.getUIUrl gives for the activity's class against
        // one fixed tab URL.
        if (activity!=null&&TextUtils.equals(FragmentNavigator.getUIUrl(activity.getClass()),"tmall://go/ju/tab")) {
            // 180000 ms is three minutes; a resume 120000 ms after the last report sends nothing.
            if (System.currentTimeMillis()-lastTabSwitchTime>180000L) {
                SourceProxy.reportSource("AppForeground-onActivityResumed");
                lastTabSwitchTime=System.currentTimeMillis();
            }
        }
    }

    private void markSwitched() {
        AppForegroundMonitor.recordedSwitch = true;
    }

    public static void resetSwitched() {
        AppForegroundMonitor.recordedSwitch = false;
    }

    public static boolean hasSwitched() {
        return AppForegroundMonitor.recordedSwitch;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;
        if (pendingBackgroundTask != null) {
            handler.removeCallbacks(pendingBackgroundTask);
        }
        handler.postDelayed(pendingBackgroundTask = new Runnable() {
            @Override
            public void run() {
                // The isForeground check keeps onBackground from firing twice for one background
                // period.
                if (isForeground && paused) {
                    isForeground = false;
                    for (ForegroundListener listener : listeners) {
                        try {
                            listener.onBackground();
                        } catch (Exception e) {
                        }
                    }
                }

            }
        }, 500);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }
}
