/*
 * Exposes one bridge action, "toUT", to page scripts: it reports an H5 click event with the raw
 * params string for the current web view, then signals success back to the caller.
 */
package com.taobao.ju.android.h5.plugin;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.webkit.WebView;

import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.verify.Verifier;

/**
 * H5埋点上报插件
 */
public class WVUserTrack extends WVApiPlugin {

    public WVUserTrack() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public boolean execute(String action, String params, WVCallBackContext callbackContext) {
        // After onDestroy clears mContext, every action is refused and execute returns false, as
        // it also does for any action name other than toUT.
        if (mContext != null) {
            if ("toUT".equals(action)) {
                toUT(params, callbackContext);
                return true;
            }
        }
        return false;
    }

    /** 上报H5点击埋点 */
    public final void toUT(String params, WVCallBackContext callbackContext) {
        TrackFacade.h5Click((WebView) mWebView, params);
        callbackContext.success();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mContext = null;
    }

}
