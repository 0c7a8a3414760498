/*
 * Records activity lifecycle events for stability diagnostics once init registers its callbacks on
 * the application. Each created activity is appended to a back-stack list and removed again when
 * destroyed. Every create or destroy adds an enter or leave entry to a step log capped at 20
 * entries. Each destroyed activity is then passed to putLeakCheck as a weak reference, so
 * getLeakActivites reports destroyed activities that have not yet been garbage-collected.
 * Separately, fixInputMethodManagerLeak clears input method manager view fields that point back to
 * a given context.
 */
package com.taobao.ju.android.common.stability;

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

/**
 * App稳定性辅助类，包括内存泄露检测、Activity更替记录
 */
public class Stability {

    /**
     * Activities in creation order that have not yet been destroyed; these are strong references,
     * so entries stay reachable until onActivityDestroyed removes them.
     */
    public static ArrayList<Activity> sStackActivityList = new ArrayList<Activity>();
    /**
     * Weak references to destroyed activities; an entry whose referent is still non-null has not
     * been garbage-collected yet.
     */
    private static ArrayList<WeakReference<Activity>> weakReferenceActivities = new ArrayList<WeakReference<Activity>>();
    /**
     * Rolling log of the most recent 20 enter and leave events, oldest first.
     */
    public static ArrayList<String> sStep = new ArrayList<String>();
    /**
     * Cleared on pause only if the pausing activity is the one stored, so a late pause of an older
     * activity cannot clear a newer resumed one.
     */
    public static Activity currentResumeActivity = null;

    public static void init(@NonNull Application application) {
        // registActivityLifecycleCallbacks
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentResumeActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (currentResumeActivity == activity) {
                    currentResumeActivity = null;
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // 记录返回栈
                sStackActivityList.remove(activity);

                // Drops the oldest entry before adding, so the log never exceeds 20: with 20
                // entries, the first is removed and the new entry becomes the 20th.
                if (sStep.size() == 20) {
                    sStep.remove(0);
                }
                sStep.add(" leave_" + StabilityUtil.getPurePageName(activity));

                // From here on the destroyed activity is held only weakly.
                Stability.putLeakCheck(activity);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // 记录返回栈
                sStackActivityList.add(activity);
                // 记录step
                if (sStep.size() == 20) {
                    sStep.remove(0);
                }
                sStep.add(" enter_" + StabilityUtil.getPurePageName(activity));
            }
        });
    }

    /**
     * Each entry already starts with a space, so joining with another space separates entries by
     * two, e.g. "  enter_Main  leave_Main".
     */
    public static String getStepInfo() {
        String re = "";
        for (String step : sStep) {
            re += " " + step;
        }
        return re;
    }

    public static void putLeakCheck(Activity activity) {
        int size = weakReferenceActivities.size();
        // Prunes collected references before adding the new one; on a removal both i and size are
        // decremented, so the element shifted into index i is checked next and the loop stays
        // within the shrunken list.
        for (int i = 0; i < size; i++) {
            if (weakReferenceActivities.get(i).get() == null) {
                weakReferenceActivities.remove(i);
                i--;
                size--;
            }
        }
        weakReferenceActivities.add(new WeakReference<Activity>(activity));
    }

    public static String getStackActivites() {
        String re = "";
        int size = sStackActivityList.size();
        for (int i = 0; i < size; i++) {
            re += " " + StabilityUtil.getPurePageName(sStackActivityList.get(i));
        }
        return re;
    }

    /**
     * Lists only referents still in memory, skipping collected ones; returns an empty string when
     * none remain.
     */
    public static String getLeakActivites() {
        String re = "";
        int size = weakReferenceActivities.size();
        for (int i = 0; i < size; i++) {
            Activity activity = weakReferenceActivities.get(i).get();
            if (activity != null) {
                re += " " + StabilityUtil.getPurePageName(activity);
            }
        }
        return re;
    }

    /**
     * 检测系统判断出内存泄露的源引用如果与页面的context是一致性的，那么进行移除操作
     *
     * @param destContext 页面的上下问对象
     */
    public static void fixInputMethodManagerLeak(Context destContext) {
        if (destContext == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) destContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }

        // Checked in this order; a field holding a view from another context stops the whole loop,
        // so later fields are left untouched.
        String[] arr = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
        Field f = null;
        Object obj_get = null;
        for (int i = 0; i < arr.length; i++) {
            String param = arr[i];
            try {
                // getDeclaredField searches only the runtime class itself, not its superclasses; a
                // missing field throws, is caught below, and the loop moves on to the next name.
                f = imm.getClass().getDeclaredField(param);
                if (!f.isAccessible()) {
                    f.setAccessible(true);
                }
                obj_get = f.get(imm);
                // Null or non-View values are skipped and the loop continues with the next field.
                if (obj_get != null && obj_get instanceof View) {
                    View v_get = ((View) obj_get);
                    if (v_get.getContext() == destContext) { // 被InputMethodManager持有引用的context是想要目标销毁的
                        f.set(imm, null); // 置空，破坏掉path to gc节点
                    } else {
                        // 不是想要目标销毁的，即为又进了另一层界面了，不要处理，避免影响原逻辑,也就不用继续for循环了
                        break;
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

}
