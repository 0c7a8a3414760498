/*
 * Forwards log messages and environment checks to the log adapter held by DetailAdapterManager, so
 * the module logs through whatever the host provides. Messages with an empty tag or message, or
 * sent when no adapter is set, are silently dropped. printStackTrace relies on isOnlineEnv, which
 * assumes online when no adapter exists.
 */
package com.taobao.android.detail.protocol.utils;

import android.text.TextUtils;

import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;

/**
 * utils of log
 *  
 */
public class LogUtils {
    public static void Loge(String tag, String msg) {
        // TextUtils.isEmpty treats both null and "" as empty, so Loge("tag", "") logs nothing.
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg) && DetailAdapterManager.logAdapter != null) {
            DetailAdapterManager.logAdapter.Loge(tag, msg);
        }
    }

    public static void Logd(String tag, String msg) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg) && DetailAdapterManager.logAdapter != null) {
            DetailAdapterManager.logAdapter.Logd(tag, msg);
        }
    }

    public static void Logi(String tag, String msg) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg) && DetailAdapterManager.logAdapter != null) {
            DetailAdapterManager.logAdapter.Logi(tag, msg);
        }
    }

    public static void Logw(String tag, String msg) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg) && DetailAdapterManager.logAdapter != null) {
            DetailAdapterManager.logAdapter.Logw(tag, msg);
        }
    }

    public static boolean isOnlineEnv() {
        if (DetailAdapterManager.logAdapter != null) {
            return DetailAdapterManager.logAdapter.isOnlineEnv();
        } else {
            // Without an adapter, reporting online keeps printStackTrace from printing.
            return true;
        }
    }

    /**
     * print the stack trace of exception only when not in the online environment
     * 
     * @param e
     */
    public static void printStackTrace(Throwable e) {
        if (!isOnlineEnv() && e != null) {
            e.printStackTrace();
        }
    }
}
