/*
 * Bridge plugin that handles two page actions and passes every other action to the parent WVBase
 * handler. One action opens a URL inside the app, and the other installs an app by package name.
 * Each handler parses its parameters as a JSON object and reports success or error through the
 * callback context.
 */
package com.taobao.ju.android.h5;

import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;
import android.taobao.windvane.jsbridge.api.WVBase;

import com.taobao.ju.android.common.base.json.JsonUtils;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.sdk.util.LogUtil;
import com.taobao.ju.android.sdk.util.StringUtil;
import com.taobao.ju.android.silentdownload.appcenter.model.AppCenterManager;

import java.util.Map;

public class BaseNative extends WVBase  {
    @Override
    public boolean execute(String action, String params, WVCallBackContext callbackContext) {
        // True for the two actions handled here; for any other action, the result is whatever the
        // parent returns.
        boolean defaultHandler = true;

        if ("openWindow".equals(action)) {
            openWindow(params, callbackContext);
        } else if ("installApk".equals(action)) {
            // installApk returns only a boolean, and the result strings sent back to the page are
            // chosen here.
            boolean result = installApk(params, callbackContext);
            WVResult wvResult = new WVResult();
            if(result){
                wvResult.setResult("INSTALL_SUCCESS");
                callbackContext.success(wvResult);
            }else{
                wvResult.setResult("INSTALL_ERROR");
                callbackContext.error(wvResult);
            }
        }else{
            defaultHandler = super.execute(action,params,callbackContext);
        }
        return defaultHandler;
    }

    private void openWindow(String params, WVCallBackContext callbackContext) {
        Map<String, Object> map = null;
        try {
            map = JsonUtils.json2map(params);
        } catch (Exception e) {
            LogUtil.e("BaseNative", "Error openWindow", e);
            callbackContext.error();
            return;
        }
        // Fails when the url key is absent or empty, or when no web view is attached, so no
        // navigation happens.
        if (StringUtil.isEmpty((String) map.get("url")) || mWebView == null) {
            callbackContext.error();
            return;
        }
        // Navigation starts from the plugin's context, and success is reported as soon as the call
        // returns.
        JuNavigator.from(mContext).toUri((String) map.get("url"));
        callbackContext.success();
    }

    private boolean installApk(String params, WVCallBackContext callbackContext) {
        Map<String, Object> map = null;
        try {
            map = JsonUtils.json2map(params);
        } catch (Exception e) {
            LogUtil.e("BaseNative", "Error installApk", e);
            return false;
        }
        // A missing or empty packageName returns false without reaching the installer. A parse
        // failure also returns false, so the page receives INSTALL_ERROR in both cases.
        if (StringUtil.isEmpty((String) map.get("packageName"))){
            return false;
        }
        // The outcome is whatever AppCenterManager reports for that package name.
        return new AppCenterManager().install((String) map.get("packageName"));
    }
}
