/*
 * Handles two JavaScript bridge actions for the page hosted by this plugin. "openWindow" parses
 * the JSON params, navigates to their "url" entry through JuNavigator and reports success or error
 * on the callback. "nativeBack" finishes the hosting Activity and reports nothing back. execute
 * returns true for any action, including unrecognised ones.
 */
package com.taobao.ju.android.h5.plugin;

import android.app.Activity;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.taobao.ju.android.common.base.json.JsonUtils;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.util.StringUtils;

import java.util.Map;

public class WVNative extends WVApiPlugin {
    private void nativeBack() {

        Activity activity = null;
        // Only an Activity context can be finished; with any other context the call does nothing.
        if (mContext instanceof Activity) {
            activity = (Activity) mContext;
        }
        if (activity != null) {
            Activity finalActivity = activity;
            // runOnUiThread runs finish at once when already on the UI thread, otherwise queues it
            // there.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finalActivity.finish();
                }
            });
        }
    }

    @Override
    public boolean execute(String action, String params, WVCallBackContext callbackContext) {
        if ("openWindow".equals(action)) {
            openWindow(params, callbackContext);
        } else
            if ("nativeBack".equals(action)) {
            nativeBack();
        }
        return true;
    }
    private void openWindow(String params, WVCallBackContext callback) {
        Map<String, String> map = null;
        try {
            // Malformed JSON is logged and answered with error, and no navigation is attempted.
            map =JsonUtils.json2map(params);
        } catch (Exception e) {
            Logger.e("BaseNative", "Error openWindow", e);
            callback.error();
            return;
        }

        String url = map.get("url");
        boolean result = true;
        // An error results when "url" is missing or empty, or when no web view is attached; e.g.
        // {"url":""} reaches the error callback.
        if (!StringUtils.isEmpty(url)) {
            if (mWebView != null) {
                JuNavigator.from(mContext).toUri(map.get("url"));
                callback.success();
            } else {
                result = false;
            }
        } else {
            result = false;
        }

        if (!result) {
            callback.error();
        }
    }
}
