/*
 * Wraps a tracking adapter with static calls for page lifecycle, page updates, control clicks and
 * custom events; each call is a no-op when no adapter is held. The adapter reference is copied
 * from DetailAdapterManager once, during class initialization, so an adapter registered there
 * afterwards is never seen here. Map-based clicks are converted into key-value pairs and routed
 * through ctrlClickedOnPage, which demands an Activity context.
 */
package com.taobao.android.detail.protocol.config;

import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import com.taobao.android.detail.protocol.adapter.optional.ITrackAdapter;

import java.util.Map;
import java.util.Properties;

public class TrackHelper {

    /**
     * Assigned only in the static initializer; if DetailAdapterManager had no track adapter at
     * that moment, this stays null and every method becomes a no-op.
     */
    private static ITrackAdapter trackAdapter;
    static {
        trackAdapter = DetailAdapterManager.trackAdapter;
    }

    public static void pageEnter(Activity activity, String pageName, String activityName, String modelMap) {
        if (trackAdapter != null) {
            trackAdapter.pageEnter(activity, pageName, activityName, modelMap);
        }
    }

    public static void pageLeave(Activity activity, String pageName, String activityName) {
        if (trackAdapter != null) {
            trackAdapter.pageLeave(activity, pageName, activityName);
        }
    }

    public static void pageDestroy(String pageName) {
        if (trackAdapter != null) {
            trackAdapter.pageDestroy(pageName);
        }
    }

    public static void pageUpdate(Activity page, String pageName, Properties updateProp) {
        if (trackAdapter != null) {
            trackAdapter.pageUpdate(page, pageName, updateProp);
        }
    }

    public static void pageUpdate(Activity page, String spmB, Map<String, String> params) {
        if (trackAdapter != null) {
            trackAdapter.pageUpdate(page, spmB, params);
        }
    }

    public static void newPageUpdate(Activity activity, String spmB, Map<String, String> extras) {
        if (trackAdapter != null) {
            trackAdapter.newPageUpdate(activity, spmB, extras);
        }
    }

    /**
     * 按键点击事件
     *
     * @param context 必须 Activity 的实例
     * @param spmC    控件位
     * @param kvs     多个 kv 可选
     */
    @SafeVarargs
    public static void ctrlClicked(Context context, String spmC, Pair<String, String>... kvs) {
        // Passes null as spma, leaving the page position to the adapter.
        ctrlClickedOnPage(context, null, spmC, kvs);
    }

    public static void ctrlClicked(Context context, String spmC, Map<String, String> params) {
        // A null or empty map yields a null array rather than an empty one. For example,
        // {"a":"1","b":"2"} becomes two pairs in the map's iteration order.
        Pair[] array = null;
        if (params != null && params.size() > 0) {
            array = new Pair[params.size()];
            int i = 0;
            for (String key : params.keySet()) {
                array[i] = new Pair<>(key, params.get(key));
                i++;
            }
        }
        // The array is passed as the varargs array itself, so a null here reaches the adapter as a
        // null kvs, not an empty array.
        ctrlClicked(context, spmC, array);
    }

    /**
     * 按键点击事件，使用本方法可自定义 spma
     *
     * @param context 必须 Activity 的实例
     * @param spma    页位
     * @param spmc    控件位
     * @param kvs     多个 kv 可选
     */
    @SafeVarargs
    public static void ctrlClickedOnPage(Context context, String spma, String spmc, Pair<String, String>... kvs) {
        // Without an adapter this returns quietly even for a non-Activity context; the check
        // throws only while tracking is active.
        if (trackAdapter != null) {
            if (!(context instanceof Activity)) {
                throw new IllegalArgumentException("context must be activity");
            }
            trackAdapter.ctrlClickedOnPage(context, spma, spmc, kvs);
        }
    }

    /**
     * All arguments are forwarded unchanged; their meaning is defined by the adapter.
     */
    public static void commitEvent(String commitPage, int arg1, Object arg2, Object arg3, Object arg4, String... arg5) {
        if (trackAdapter != null) {
            trackAdapter.commitEvent(commitPage, arg1, arg2, arg3, arg4, arg5);
        }

    }

    public static void commitEvent(String commitPage, String arg2, Properties args) {
        if (trackAdapter != null) {
            trackAdapter.commitEvent(commitPage, arg2, args);
        }
    }
}
