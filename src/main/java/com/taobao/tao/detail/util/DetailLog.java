/*
 * Forwards log calls to the log adapter held by AdapterRegistry, dropping messages with an empty
 * tag or text and doing nothing when no adapter is registered. isOnlineEnv also asks the adapter,
 * and printStackTrace prints only outside the online environment.
 */
package com.taobao.tao.detail.util;

import android.text.TextUtils;

import com.alibaba.taodetail.AdapterRegistry;

public class DetailLog {

    public static void Loge(String TAG, String msg) {
        // An empty tag or message is dropped before the adapter is looked up.
        if (TextUtils.isEmpty(TAG) || TextUtils.isEmpty(msg)) {
            return;
        }
        if (AdapterRegistry.getLogAdapter() == null) {
            return;
        }
        AdapterRegistry.getLogAdapter().Loge(TAG, msg);
    }

    public static void Logd(String TAG, String msg) {
        if (TextUtils.isEmpty(TAG) || TextUtils.isEmpty(msg)) {
            return;
        }
        if (AdapterRegistry.getLogAdapter() == null) {
            return;
        }
        AdapterRegistry.getLogAdapter().Logd(TAG, msg);
    }

    public static void Logi(String TAG, String msg) {
        if (TextUtils.isEmpty(TAG) || TextUtils.isEmpty(msg)) {
            return;
        }
        if (AdapterRegistry.getLogAdapter() == null) {
            return;
        }
        AdapterRegistry.getLogAdapter().Logi(TAG, msg);
    }

    public static void Logw(String TAG, String msg) {
        if (TextUtils.isEmpty(TAG) || TextUtils.isEmpty(msg)) {
            return;
        }
        if (AdapterRegistry.getLogAdapter() == null) {
            return;
        }
        AdapterRegistry.getLogAdapter().Logw(TAG, msg);
    }

    public static boolean isOnlineEnv() {
        if (AdapterRegistry.getLogAdapter() != null)
            return AdapterRegistry.getLogAdapter().isOnlineEnv();
        // With no adapter the code assumes the online environment, so stack traces are suppressed
        // by default.
        return true;
    }

    public static void printStackTrace(Throwable e) {
        // Stack traces go to standard error only when the environment is not online; a null
        // throwable is ignored.
        if (!isOnlineEnv() && e != null)
            e.printStackTrace();
    }
}
