/*
 * When the app returns to the foreground, it refetches misc data through JuAppCommon, but only if
 * the top activity name is non-empty and starts with "com.taobao.ju.android.". Going to the
 * background does nothing.
 */
package com.taobao.ju.android;

import android.text.TextUtils;

import com.taobao.ju.android.common.AppForeground;
import com.taobao.ju.android.sdk.util.AppUtils;

class ForegroundListener implements AppForeground.Listener {
    final JuAppCommon juApp;

    ForegroundListener(JuAppCommon juApp) {
        this.juApp = juApp;
    }

    @Override
    public void onBecameForeground() {
        String topActivityName = AppUtils.getTopActivityName(juApp.application);
        if (!TextUtils.isEmpty(topActivityName) && topActivityName.startsWith("com.taobao.ju.android.")) {
            juApp.fetchMiscData();
        }
    }

    @Override
    public void onBecameBackground() {

    }
}
