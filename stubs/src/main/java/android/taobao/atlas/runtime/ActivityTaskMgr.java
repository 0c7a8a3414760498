// Stand-in for the Atlas runtime's activity stack (android.taobao.atlas.runtime; the Atlas container is not rebuilt):
// it follows the application's activities through lifecycle callbacks, from the first getInstance on.
package android.taobao.atlas.runtime;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class ActivityTaskMgr implements Application.ActivityLifecycleCallbacks {
    private static ActivityTaskMgr instance;
    private final List<Activity> stack = new ArrayList<>();

    public static synchronized ActivityTaskMgr getInstance() {
        if (instance == null) {
            instance = new ActivityTaskMgr();
            try {
                Application app = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                if (app != null) {
                    app.registerActivityLifecycleCallbacks(instance);
                }
            } catch (Exception e) {
                // no application yet: the stack stays empty
            }
        }
        return instance;
    }

    public Activity peekTopActivity() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { stack.add(activity); }
    @Override public void onActivityDestroyed(Activity activity) { stack.remove(activity); }
    @Override public void onActivityStarted(Activity activity) { }
    @Override public void onActivityResumed(Activity activity) { }
    @Override public void onActivityPaused(Activity activity) { }
    @Override public void onActivityStopped(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
}
