/*
 * Static holder for app-wide settings (application context, ttid, name, version, logger and log
 * switch) that init fills and free clears. init also creates the OrderEngine singleton.
 * isValidEngine tells whether all four identity values are set, so it turns false after free.
 */
package com.taobao.order;

import android.content.Context;

import com.taobao.order.log.OrderSdkLog;
import com.taobao.order.log.OrderSdkLogImpl;
import com.taobao.verify.Verifier;

public class OrderSdk {
    private static Context appContext;
    private static String appTtid;
    private static String appName;
    private static String appVersion;
    private static OrderSdkLog log;
    private static boolean logSwitch = false;//日志输出开关，默认关闭

    public OrderSdk() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public static void init(Context context, String appTtid, String appName, String appVersion) {
        init(context, appTtid, appName, appVersion, null);
    }

    public static void init(Context context, String appTtid, String appName, String appVersion, OrderSdkLog log)   {
        // Keeps the application context, not the one passed in, so a short-lived context such as
        // an Activity is not retained.
        OrderSdk.appContext = context.getApplicationContext();
        OrderSdk.appTtid = appTtid;
        OrderSdk.appName = appName;
        OrderSdk.appVersion = appVersion;
        OrderSdk.log = log;
        // With no logger given, a default OrderSdkLogImpl is used, so getLog returns non-null
        // after any init.
        if(OrderSdk.log == null) {
            OrderSdk.log = new OrderSdkLogImpl();
        }
        //初始化时的代码
        OrderEngine.getInstance();
    }


    public static boolean isValidEngine() {
        // Checks only the four identity values; the logger is not part of the test.
        if (appContext == null || appTtid == null || appName == null || appVersion == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * The logger and the log switch are left as they are.
     */
    public static void free() {
        appContext = null;
        appTtid = null;
        appName = null;
        appVersion = null;
    }

    public static boolean isPrintLog() {
        return logSwitch;
    }

    public static void setLogSwitcher(boolean logSwitch) {
        OrderSdk.logSwitch = logSwitch;
    }

    public static String getAppTtid() {
        return appTtid;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static String getAppName() {
        return appName;
    }

    public static String getAppVersion() {
        return appVersion;
    }

    public static OrderSdkLog getLog() { return log;}
}
