/*
 * Forwards log calls to the log adapter held in DetailAdapterManager, dropping any message whose
 * tag or text is null or empty, or when no adapter is registered. The same adapter decides whether
 * the environment counts as online, which controls whether stack traces are printed.
 */
package com.taobao.android.detail.protocol.config;

import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;

import android.text.TextUtils;


public class LogUtil2 {

    public static void Loge(String tag, String msg) {
        // TextUtils.isEmpty treats null and "" alike, so both are discarded before the adapter is
        // reached.
        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(msg)) {
            return;
        }
        // Logging before an adapter is registered is a silent no-op rather than a
        // NullPointerException.
        if (DetailAdapterManager.logAdapter == null) {
            return;
        }
        DetailAdapterManager.logAdapter.Loge(tag, msg);
    }

    public static void Logd(String tag, String msg) {
        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(msg)) {
            return;
        }
        if (DetailAdapterManager.logAdapter == null) {
            return;
        }
        DetailAdapterManager.logAdapter.Logd(tag, msg);
    }

    public static void Logi(String tag, String msg) {
        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(msg)) {
            return;
        }
        if (DetailAdapterManager.logAdapter == null) {
            return;
        }
        DetailAdapterManager.logAdapter.Logi(tag, msg);
    }

    public static void Logw(String tag, String msg) {
        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(msg)) {
            return;
        }
        if (DetailAdapterManager.logAdapter == null) {
            return;
        }
        DetailAdapterManager.logAdapter.Logw(tag, msg);
    }

    /**
     * With no log adapter this returns true, so an unconfigured setup is treated as online.
     */
    public static boolean isOnlineEnv() {
        return DetailAdapterManager.logAdapter == null || DetailAdapterManager.logAdapter.isOnlineEnv();
    }

    public static void printStackTrace(Throwable throwable) {
        // Traces go to standard error only when the adapter reports a non-online environment, so
        // none print before a log adapter exists.
        if (isOnlineEnv()) {
            return;
        }
        if (throwable == null) {
            return;
        }
        throwable.printStackTrace();
    }
}
