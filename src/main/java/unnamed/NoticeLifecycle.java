/*
 * Attaches one NoticePresenter to each activity and drives it from activity lifecycle callbacks
 * that are installed once per process. Resume starts the presenter and pause stops it. Destroy
 * cancels its pending check and removes it from the shared map. Activities created before init
 * runs get no presenter, and every callback null-checks the map lookup, so those activities are
 * skipped. Notice is the plain record that the presenter parses, matches and hashes.
 */
package unnamed;

import com.taobao.ju.android.sdk.AppContext;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Map;
import java.util.WeakHashMap;

public class NoticeLifecycle {

    private static NoticeLifecycle instance = null;
    /**
     * Shared by all callbacks. Each entry is added in onActivityCreated and removed explicitly in
     * onActivityDestroyed, after the presenter's pending check is cancelled.
     */
    public static Map<Activity, NoticePresenter> activityPresenters = new WeakHashMap<Activity, NoticePresenter>();

    private boolean registered;

    private NoticeLifecycle() {
        registered = false;
    }

    public void registerCallbacks() {
        registered = true;
        Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activityPresenters.put(activity, new NoticePresenter(activity));
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                NoticePresenter presenter = activityPresenters.get(activity);
                if (presenter != null) {
                    presenter.start();
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                NoticePresenter presenter = activityPresenters.get(activity);
                if (presenter != null) {
                    presenter.stop();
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
                NoticePresenter presenter = activityPresenters.get(activity);
                if (presenter != null) {
                    presenter.cancelCheck();
                }
                activityPresenters.remove(activity);
            }
        };
        AppContext.getApplication().registerActivityLifecycleCallbacks(callbacks);
    }

    /**
     * A second call is a no-op once registered is true, so through this path the callbacks are
     * added to the application at most once.
     */
    public static void init() {
        if (instance == null) {
            instance = new NoticeLifecycle();
        }
        if (!instance.registered) {
            instance.registerCallbacks();
        }
    }

    public static class Notice {
        /**
         * Fields start as empty strings, but parseNotices overwrites them with whatever the JSON
         * holds, including null for a missing key.
         */
        public String uri = "";
        public String text = "";
        public String url = "";
        public String startTime = "";
        public String endTime = "";


        /**
         * Joins all five fields with commas and returns the String hashCode as decimal text.
         * Closed notices are stored under this key, so changing any field normally gives a new key
         * and lets the notice show again. A null field contributes the text null.
         */
        public String computeHash() {
            return "" + (uri + "," + text + "," + url + "," + startTime + "," + endTime).hashCode();
        }
    }
}
