/*
 * Handles a JavaScript bridge call that hands data back to the screen that opened the page. On the
 * "setInfo" action, when the web view's context is an Activity, the raw params string is returned
 * as the "data" extra of the Activity result and the Activity is closed.
 */
package com.taobao.ju.android.h5.plugin;

import android.app.Activity;
import android.content.Intent;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;

public class BuyBridgeComponent extends WVApiPlugin {

    private static final int PURCHASE_BRIDGE_SELECT_ADDRESS_REQUEST_CODE = 1;

    @Override
    public boolean execute(String action, String params,
                           WVCallBackContext callbackContext) {
        if (("setInfo").equals(action)
                && null != callbackContext
                && null != callbackContext.getWebview()
                && null != callbackContext.getWebview().getContext()
                && callbackContext.getWebview().getContext() instanceof Activity) {
            Activity activity = (Activity)callbackContext.getWebview().getContext();
            Intent data = new Intent();
            data.putExtra("data",params);
            // The result code sent is the constant's value, 1; the caller reads the params string
            // from the "data" extra.
            activity.setResult(PURCHASE_BRIDGE_SELECT_ADDRESS_REQUEST_CODE, data);
            activity.finish();
        }

        // Reports the call as handled for every action, including actions other than "setInfo" and
        // calls skipped by the null checks.
        return true;
    }
}
