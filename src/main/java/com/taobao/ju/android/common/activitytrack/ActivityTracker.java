/*
 * Keeps process-wide records of activity lifecycles for diagnostics, all in static fields with no
 * locking. Once init registers its callbacks, created activities join a live list and leave it
 * when destroyed, and each enter or leave is appended to a rolling log of the last 20 steps. The
 * resumed activity is held while it is in front. Destroyed activities are kept only as weak
 * references, so any still in memory later can be reported as possible leaks. The getters flatten
 * these lists into space-separated strings of page names.
 */
package com.taobao.ju.android.common.activitytrack;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;

public class ActivityTracker {

    /**
     * Activities created and not yet destroyed, in creation order; these are strong references, so
     * each entry stays alive until onActivityDestroyed removes it.
     */
    private static ArrayList<Activity> activityStack = new ArrayList<>();
    /**
     * Weak references to destroyed activities; an entry whose referent is still non-null has not
     * yet been garbage-collected.
     */
    private static ArrayList<WeakReference<Activity>> leakCheckRefs = new ArrayList<>();
    /**
     * Rolling log of enter and leave steps, oldest first, capped at 20 entries.
     */
    private static ArrayList<String> recentSteps = new ArrayList<>();
    /**
     * The activity between onResume and onPause, or null when none is in front.
     */
    public static Activity currentResumeActivity = null;

    /**
     * Call once per process; a second call registers a second set of callbacks, so each activity
     * would be added and logged twice.
     */
    public static void init(@NonNull Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activityStack.add(activity);
                // Dropping the oldest entry when the log is full keeps it at 20; the 21st step
                // removes step 1 before being appended.
                if (recentSteps.size() == 20) {
                    recentSteps.remove(0);
                }
                recentSteps.add(" enter_" + ActivityNames.getPurePageName(activity));
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentResumeActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Clears only when the pausing activity is the one recorded, so a different
                // activity already marked resumed is left in place.
                if (currentResumeActivity == activity) {
                    currentResumeActivity = null;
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
                activityStack.remove(activity);
                if (recentSteps.size() == 20) {
                    recentSteps.remove(0);
                }
                recentSteps.add(" leave_" + ActivityNames.getPurePageName(activity));
                // Recorded after removal from the live list so that, if the activity is still
                // reachable later, getLeakActivites reports it.
                putLeakCheck(activity);
            }
        });
    }

    /**
     * Each step already begins with a space and another is added here, so steps appear as "
     * enter_Main  leave_Main".
     */
    public static String getStepInfo() {
        String ret = "";
        for (String step : recentSteps) {
            ret += " " + step;
        }
        return ret;
    }

    /**
     * Prunes references the collector has already cleared before adding the new one, so the list
     * keeps only activities that were still in memory at the last check.
     */
    public static void putLeakCheck(Activity activity) {
        int size = leakCheckRefs.size();
        for (int i = 0; i < size; i++) {
            WeakReference<Activity> ref = leakCheckRefs.get(i);
            if (ref.get() == null) {
                leakCheckRefs.remove(i);
                // Steps back because removal shifts the next element into index i; without this it
                // would be skipped.
                i--;
                size--;
            }
        }
        leakCheckRefs.add(new WeakReference<>(activity));
    }

    public static String getStackActivites() {
        String ret = "";
        int size = activityStack.size();
        for (int i = 0; i < size; i++) {
            Activity activity = activityStack.get(i);
            ret += " " + ActivityNames.getPurePageName(activity);
        }
        return ret;
    }

    /**
     * Names destroyed activities whose weak reference is not yet cleared; one can appear simply
     * because no garbage collection has run since it was destroyed, so each name is a suspect
     * rather than a proven leak.
     */
    public static String getLeakActivites() {
        String ret = "";
        int size = leakCheckRefs.size();
        for (int i = 0; i < size; i++) {
            Activity activity = leakCheckRefs.get(i).get();
            if (activity != null) {
                ret += " " + ActivityNames.getPurePageName(activity);
            }
        }
        return ret;
    }

    /**
     * 反射置空InputMethodManager中的ViewRoot
     */
    public static void fixInputMethodManagerLeak(Context context) {
        if (context == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }

        // Private view-holding fields of InputMethodManager; each is read by reflection and set to
        // null only when its view belongs to the given context.
        String[] arr = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
        Field f = null;
        Object obj_get = null;
        for (int i = 0; i < arr.length; i++) {
            String param = arr[i];
            try {
                // getDeclaredField throws when a field does not exist on the running platform; the
                // catch below prints the trace and the loop moves on to the next name.
                f = imm.getClass().getDeclaredField(param);
                if (!f.isAccessible()) {
                    f.setAccessible(true);
                }
                obj_get = f.get(imm);
                // A null or non-View value is skipped, but the first view from another context
                // ends the loop, leaving the remaining names unchecked.
                if (obj_get != null && obj_get instanceof View) {
                    View v_get = (View) obj_get;
                    if (v_get.getContext() == context) {
                        // 被InputMethodManager持有引用的context是想要目标销毁的
                        f.set(imm, null); // 置空，破坏掉path to gc节点
                    } else {
                        // 不是想要目标销毁的，不要处理
                        break;
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
}
