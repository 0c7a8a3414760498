package com.taobao.android.detail.protocol.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;
import com.taobao.android.detail.protocol.adapter.optional.ITrackAdapter;

import java.util.Map;
import java.util.Properties;

public class TrackUtils {

    /**
     * Read once, when the class is initialized. Later changes to DetailAdapterManager.trackAdapter
     * are not seen here. If it was null at that point, every method below does nothing.
     */
    private static ITrackAdapter trackAdapter= DetailAdapterManager.trackAdapter;

    /**
     * pageEnter: 各页面当创建时调用
     * 
     * @param clazz      页面类名
     * @param page       页面名称
     * @param pageParams 页面的参数
     */
    public static void pageEnter(Activity activity, String clazz, String page, String pageParams) {
        if (trackAdapter != null) {
            trackAdapter.pageEnter(activity, clazz, page, pageParams);
        }
    }

    /**
     * pageUpdate: 当页面有变化时调用
     * 
     * @param page 当前页面
     * @param properties 页面变化的需要记录数据，没有就传null
     */
    public static void pageUpdate(Activity activity, String page, java.util.Properties properties) {
        if (trackAdapter != null) {
            trackAdapter.pageUpdate(activity, page, properties);
        }
    }

    /**
     * pageUpdate: 当页面有变化时调用
     * 
     * @param page 当前页面
     * @param properties 页面变化的需要记录数据，没有就传null
     */
    public static void pageUpdate(Activity activity, String page, java.util.Map<String, String> properties) {
        if (trackAdapter != null) {
            trackAdapter.pageUpdate(activity, page, properties);
        }
    }

    /**
     * newPageUpdate: 当页面有变化时调用
     * 
     * @param page 当前页面
     * @param properties 页面变化的需要记录数据，没有就传null
     */
    public static void newPageUpdate(Activity activity, String page, java.util.Map<String, String> properties) {
        if (trackAdapter != null) {
            trackAdapter.newPageUpdate(activity, page, properties);
        }
    }

    /**
     * pageLeave: 当各个页面退出时调用
     */
    public static void pageLeave(Activity activity, String leavePage, String leavePageArg) {
        if (trackAdapter != null) {
            trackAdapter.pageLeave(activity, leavePage, leavePageArg);
        }
    }

    /**
     * pageDestroy: 页面销毁时调用
     */
    public static void pageDestroy(String leavePage) {
        if (trackAdapter != null) {
            trackAdapter.pageDestroy(leavePage);
        }
    }

    /**
     * ctrlClicked: 控件点击时调用
     * 
     * @param controlName 被点击的控件名称
     * @param properties 参数可为空
     */
    @SafeVarargs
    public static  void ctrlClicked(Context context, String controlName, Pair<String, String>... properties) {
        // No current page is passed, so currentPage reaches the adapter as null.
        ctrlClickedOnPage(context, null, controlName, properties);
    }

    /**
     * ctrlClicked: 控件点击时调用
     *
     * @param controlName 被点击的控件名称
     * @param properties 参数可为空
     */
    public static void ctrlClicked(Context context, String controlName, java.util.Map<String, String> properties) {
        // A null or empty map leaves params null rather than an empty array, and that null is
        // forwarded to the adapter.
        Pair<String, String>[] params = null;
        if (null != properties && properties.size() > 0) {
            params = new Pair[properties.size()];
            int i = 0;
            // Pair order follows the map's key iteration. For example, {a=1, b=2} in a
            // LinkedHashMap gives [(a,1), (b,2)].
            for (String key : properties.keySet()) {
                params[i++] = new Pair(key, properties.get(key));
            }
        }
        // A Pair[] passed to the varargs overload is forwarded as the array itself, not wrapped.
        ctrlClicked(context, controlName, params);
    }

    /**
     * ctrlClickedOnPage: 控件点击时调用，context必须是Activity
     * 
     * @param controlName 被点击的控件名称
     * @param properties 参数可为空
     */
    @SafeVarargs
    public static  void ctrlClickedOnPage(Context context, String currentPage, String controlName, Pair<String, String>... properties) {
        if (trackAdapter != null) {
            // A context that is not an Activity, including null, throws IllegalArgumentException,
            // but only when an adapter is set. Without one, any context is silently accepted.
            if (context instanceof Activity) {
                trackAdapter.ctrlClickedOnPage(context, currentPage, controlName, properties);
            } else {
                throw new IllegalArgumentException("context must be activity");
            }
        }
    }

    /**
     * commitEvent: 分字段调用
     * 
     * @param page 页面名称
     * @param eventId 自定义事件ID
     * @param arg1 事件参数1
     * @param arg2 事件参数2
     * @param arg3 事件参数3
     * @param args 事件其他参数
     */
    public static  void commitEvent(String page, int eventId, Object arg1, Object arg2, Object arg3, String... args) {
        // args can be empty or null. It is forwarded unchanged.
        if (trackAdapter != null) {
            trackAdapter.commitEvent(page, eventId, arg1, arg2, arg3, args);
        }
    }

    public static  void commitEvent(String page, String exprandom, java.util.Properties expProperties)
    {
        if (trackAdapter != null) {
            trackAdapter.commitEvent(page, exprandom, expProperties);
        }
    }


}
