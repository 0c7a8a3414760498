/*
 * Turns the component tree's loading, lookup and rendering steps into debug log lines, built on
 * the LogUtils logging methods. Each print method first checks ApkDebugUtils.isApkDebugable, then
 * builds one line with a StringBuilder, using genComKey or levelPrifix so that a component's depth
 * in the tree shows as dashes. Load and render lines are also handed to the component's engine
 * debug manager through addComponentDebugLog. The tag fields are shared static state, read again
 * at each call.
 */
package com.taobao.weapp.utils;

import android.view.View;
import android.view.ViewGroup;

import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.data.dataobject.WeAppComponentDO;

/**
 * Static helpers over LogUtils. The tree and render prints do nothing unless
 * ApkDebugUtils.isApkDebugable() is true.
 */
public class WeAppLogger extends LogUtils {

    /**
     * Public and not final, so reassigning one changes the tag for every later log.
     */
    public static String DEFAULT_TAG = "WeApp";
    /**
     * Tree lines from printViewLoadLog, printViewFindLog and printLoadFinish use this tag, while
     * printViewStateLog uses the render tag below.
     */
    public static String DEFAULT_TAG_TREE = "WeAppTree";
    public static String DEFAULT_TAG_RENDER = "WeAppRender";
    public static String RUN_TIME_TAG = "runTime";

    /**
     * A null tag falls back to DEFAULT_TAG.
     */
    public static void info(String tag, String message) {
        if (tag == null) {
            tag = DEFAULT_TAG;
        }
        LogUtils.info(tag, message);
    }

    /**
     * Same null-tag fallback as info, but forwards to LogUtils.error. Neither level is gated by
     * the debug check.
     */
    public static void error(String tag, String message) {
        if (tag == null) {
            tag = DEFAULT_TAG;
        }
        LogUtils.error(tag, message);
    }

    /**
     * Builds a line such as "/--btn(v1) <type> click success! " from the component's config
     * object. A null component and a null config print the same message and return early.
     */
    public static void printViewStateLog(WeAppComponent component, String action, boolean success, String... message) {
        if (!ApkDebugUtils.isApkDebugable()) {
            return;
        }
        if (component == null) {
            print("View Load Failed! weAppViewDO is NULL");
            return;
        }
        WeAppComponentDO weAppViewDO = component.getConfigurableViewDO();
        if (weAppViewDO == null) {
            print("View Load Failed! weAppViewDO is NULL");
            return;
        }

        String log = joinMessages(message);
        // genComKey cannot return null here, since weAppViewDO was checked just above.
        StringBuilder stringBuilder = new StringBuilder(genComKey(weAppViewDO));
        // A null viewId leaves empty parentheses, "()".
        stringBuilder.append("(" + (weAppViewDO.viewId != null ? weAppViewDO.viewId : "") + ")");
        stringBuilder.append(" " + weAppViewDO.getType());
        stringBuilder.append(" " + action);
        stringBuilder.append(" " + (success ? "success! " : "failed! "));
        stringBuilder.append(log != "" ? "" : message);
        String logStr = stringBuilder.toString();
        // Goes to the component's debug manager as well as to logcat.
        addComponentDebugLog(component, logStr);
        debug(DEFAULT_TAG_RENDER, logStr);
    }

    /**
     * Level 2 and id "btn" give "/--btn". Returns null for null input, so callers check first,
     * because new StringBuilder(null) throws NullPointerException.
     */
    public static String genComKey(WeAppComponentDO weAppViewDO) {
        if (null == weAppViewDO) {
            return null;
        }

        return levelPrifix(weAppViewDO.level) + weAppViewDO.id;
    }

    /**
     * For level 1, id "img" and a successful load whose layout params are 100 by 50, the line is
     * "/-img <type>(100,50) Load Success".
     */
    public static void printViewLoadLog(WeAppComponentDO weAppViewDO, WeAppComponent weAppComponent, boolean success, String... message) {
        if (!ApkDebugUtils.isApkDebugable()) {
            return;
        }
        if (weAppViewDO == null) {
            print("View Load Failed! weAppViewDO is NULL");
            return;
        }
        String log = joinMessages(message);
        StringBuilder stringBuilder = new StringBuilder(genComKey(weAppViewDO));
        stringBuilder.append(" " + weAppViewDO.getType());
        // The size is shown only on success, for a view that has layout params. On failure, the
        // joined messages follow.
        if (success && weAppComponent != null) {
            View view = weAppComponent.getView();
            if (view != null) {
                ViewGroup.LayoutParams viewParams = view.getLayoutParams();
                if (viewParams != null) {
                    stringBuilder.append("(" + viewParams.width + "," + viewParams.height + ")");
                }
            }
            stringBuilder.append(" Load Success");
        } else {
            // A success flag with a null component also lands here, so the line reads Load Failed
            // followed by the joined messages.
            stringBuilder.append(" Load Failed,").append("ErrorMessage is " + log);
        }
        String logStr = stringBuilder.toString();
        addComponentDebugLog(weAppComponent, logStr);
        debug(DEFAULT_TAG_TREE, logStr);
    }

    /**
     * Each link is null-checked. The log is skipped silently when any link is missing or debugging
     * is off.
     */
    protected static void addComponentDebugLog(WeAppComponent weAppComponent, String logStr) {
        if (weAppComponent != null
                && weAppComponent.getEngine() != null
                && weAppComponent.getEngine().getDebugManager() != null
                && weAppComponent.getEngine().getDebugManager().isDebugable()) {
            weAppComponent.getEngine().getDebugManager().addDebugLog(logStr);
        }
    }

    /**
     * Unlike genComKey, the prefix and the id are split by the verb. Level 2, id "btn" and
     * notExist true give "/--Can't Fetch btn " followed by the type.
     */
    public static void printViewFindLog(WeAppComponentDO weAppViewDO, boolean notExist) {
        if (!ApkDebugUtils.isApkDebugable()) {
            return;
        }
        if (weAppViewDO == null) {
            print("View Find Exception! weAppViewDO is NULL");
            return;
        }
        StringBuilder stringBuilder = new StringBuilder(levelPrifix(weAppViewDO.level));
        if (notExist) {
            stringBuilder.append("Can't Fetch ");
        } else {
            stringBuilder.append("Fetch ");
        }

        stringBuilder.append(weAppViewDO.id).append(" " + weAppViewDO.type);
        debug(DEFAULT_TAG_TREE, stringBuilder.toString());
    }

    /**
     * Count 12, maxLevel 3 and success give "View Load Success, View Count 12, MaxLevel 3".
     */
    public static void printLoadFinish(int count, int maxLevel, boolean isSuccess) {
        if (!ApkDebugUtils.isApkDebugable()) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder(0);
        if (isSuccess) {
            stringBuilder.append("View Load Success");
        } else {
            stringBuilder.append("View Load Failed");
        }
        stringBuilder.append(", View Count" + " " + count);
        stringBuilder.append(", MaxLevel" + " " + maxLevel);
        debug(DEFAULT_TAG_TREE, stringBuilder.toString());
    }

    /**
     * Concatenates with no separator, so "a","b" gives "ab". A null array gives "", and a null
     * element is appended as "null" by StringBuilder.
     */
    private static String joinMessages(String... message) {
        StringBuilder stringBuilder = new StringBuilder();
        if (message != null) {
            for (String each : message) {
                stringBuilder.append(each);
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Unlike info and error, this is gated by the debug check, and it always logs under
     * DEFAULT_TAG at debug level.
     */
    public static void print(String... message) {
        if (!ApkDebugUtils.isApkDebugable()) {
            return;
        }
        String param = joinMessages(message);
        debug(DEFAULT_TAG, param);
    }

    /**
     * Gives "/" followed by one "-" per level. Level 0 or below gives just "/".
     */
    public static String levelPrifix(int level) {
        StringBuilder stringBuilder = new StringBuilder("/");
        for (int i = 0; i < level; i++) {
            stringBuilder.append("-");
        }
        return stringBuilder.toString();
    }
}
