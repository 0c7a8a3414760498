/*
 * Holds process-wide order settings in static fields. init captures the application context and
 * app identifiers and creates the engine early. The getters for API names, versions and app info
 * first read a debug SharedPreferences file, then fall back to built-in or init-time values when
 * the stored value is null or empty. Preferences and all overrides are unavailable until init sets
 * the context, and free clears the context and identifiers again.
 */
package com.taobao.order;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.taobao.order.track.OrderLog;
import com.taobao.order.protocol.ApiProtocol;

/**
 * 配置类
 */
public class OrderConfig {

    private static boolean printLog;
    private static Context appContext;
    private static String ttid;
    private static String appName;
    private static String appVersion;
    private static ApiProtocol apiProtocol;

    /**
     * 初始化应用上下文及ttid/appName/appVersion信息.
     *
     * @param context
     */
    public static void init(Context context) {
        // The application context is stored instead of the given Context, so a short-lived Context
        // is never held in the static field.
        appContext = context.getApplicationContext();
        ttid = OrderLog.getTtid(appContext);
        appName = OrderLog.getAppName(appContext);
        appVersion = OrderLog.getAppVersion(appContext);
        //提前初始化引擎
        OrderEngine.getInstance();
    }

    public static boolean isValidEngine() {
        // All four values must be set; init sets them together and free clears them together.
        return appContext != null && ttid != null && appName != null && appVersion != null;
    }

    public static void free() {
        // printLog and apiProtocol are left unchanged here.
        appContext = null;
        ttid = null;
        appName = null;
        appVersion = null;
    }

    /**
     * 是否可以输出LOG
     *
     * @return
     */
    public static boolean isPrintLog() {
        return printLog;
    }

    /**
     * 打印LOG的开关
     *
     * @param on
     */
    public static void setLogSwitcher(boolean on) {
        printLog = on;
    }

    public static String getAppTtid() {
        return ttid;
    }

    public static Context getAppContext() {
        return appContext;
    }

    //定制化字段对应SP项列表:
    // 1.orderListName/orderListVersion
    // 2.orderDetailName/orderDetailVersion
    // 3.orderAppName/orderAppVersion

    private static String defaultAppName() {
        return appName;
    }

    private static String defaultAppVersion() {
        return appVersion;
    }

    /**
     * 仅在LOG开关打开时返回ApiProtocol
     *
     * @return
     */
    public static ApiProtocol getApiProtocol() {
        return isPrintLog() ? apiProtocol : null;
    }

    public static void setApiProtocol(ApiProtocol protocol) {
        apiProtocol = protocol;
    }

    public static String getListApiName() {
        String listApiName = null;
        SharedPreferences preferences = getSharedPreferences();
        if (preferences != null) {
            listApiName = preferences.getString("orderListName", null);
        }
        // An empty stored value counts as unset, e.g. "" yields "mtop.order.queryBoughtList".
        if (TextUtils.isEmpty(listApiName)) {
            listApiName = "mtop.order.queryBoughtList";
        }
        return listApiName;
    }

    public static String getListApiV() {
        String listApiV = null;
        SharedPreferences preferences = getSharedPreferences();
        if (preferences != null) {
            listApiV = preferences.getString("orderListVersion", null);
        }
        if (TextUtils.isEmpty(listApiV)) {
            listApiV = "4.0";
        }
        return listApiV;
    }

    public static String getDetailApiName() {
        String detailApiName = null;
        SharedPreferences preferences = getSharedPreferences();
        if (preferences != null) {
            detailApiName = preferences.getString("orderDetailName", null);
        }
        if (TextUtils.isEmpty(detailApiName)) {
            detailApiName = "mtop.order.queryDetail";
        }
        return detailApiName;
    }

    public static String getDetailApiV() {
        String detailApiV = null;
        SharedPreferences preferences = getSharedPreferences();
        if (preferences != null) {
            detailApiV = preferences.getString("orderDetailVersion", null);
        }
        if (TextUtils.isEmpty(detailApiV)) {
            detailApiV = "4.0";
        }
        return detailApiV;
    }

    public static String getAppName() {
        String apiName = null;
        SharedPreferences preferences = getSharedPreferences();
        if (preferences != null) {
            apiName = preferences.getString("orderAppName", null);
        }
        if (TextUtils.isEmpty(apiName)) {
            // Falls back to the value captured by init, which is null before init or after free.
            apiName = defaultAppName();
        }
        return apiName;
    }


    public static String getAppVersion() {
        String apiVersion = null;
        SharedPreferences preferences = getSharedPreferences();
        if (preferences != null) {
            apiVersion = preferences.getString("orderAppVersion", null);
        }
        if (TextUtils.isEmpty(apiVersion)) {
            apiVersion = defaultAppVersion();
        }
        return apiVersion;
    }

    public static SharedPreferences getSharedPreferences() {
        SharedPreferences preferences = null;
        if (appContext != null) {
            // Returns null before init or after free, so every getter above then uses its default.
            preferences = appContext.getSharedPreferences("trade_debug_order", Context.MODE_APPEND);
        }
        return preferences;
    }
}
