package com.taobao.android.detail.protocol.config;

import android.text.TextUtils;

import com.taobao.android.detail.protocol.adapter.AdapterRegistry;

public class LogUtil2 {

    /**
     * Silently drops the message if tag or msg is null or empty, or if no log adapter is
     * registered; the other levels follow the same rule.
     */
    public static void Loge(String tag, String msg) {
        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(msg)) {
            return;
        }
        if (AdapterRegistry.getLogAdapter() == null) {
            return;
        }
        AdapterRegistry.getLogAdapter().Loge(tag, msg);
    }

    public static void Logd(String tag, String msg) {
        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(msg)) {
            return;
        }
        if (AdapterRegistry.getLogAdapter() == null) {
            return;
        }
        AdapterRegistry.getLogAdapter().Logd(tag, msg);
    }

    public static void Logi(String tag, String msg) {
        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(msg)) {
            return;
        }
        if (AdapterRegistry.getLogAdapter() == null) {
            return;
        }
        AdapterRegistry.getLogAdapter().Logi(tag, msg);
    }

    public static void Logw(String tag, String msg) {
        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(msg)) {
            return;
        }
        if (AdapterRegistry.getLogAdapter() == null) {
            return;
        }
        AdapterRegistry.getLogAdapter().Logw(tag, msg);
    }

    /**
     * No registered log adapter counts as online.
     */
    public static boolean isOnlineEnv() {
        return AdapterRegistry.getLogAdapter() == null || AdapterRegistry.getLogAdapter().isOnlineEnv();
    }

    /**
     * Prints only when a registered adapter reports a non-online environment; a null throwable is
     * ignored.
     */
    public static void printStackTrace(Throwable throwable) {
        if (isOnlineEnv()) {
            return;
        }
        if (throwable == null) {
            return;
        }
        throwable.printStackTrace();
    }
}
