/*
 * Ties one activity to app foreground events: going to the background stores the local server time
 * in the app's cached variables. Coming back compares the elapsed time with a threshold to decide
 * whether to call the activity's auto refresh, then may clear the shared timestamp.
 */
package com.taobao.ju.android.activity.base;

import com.taobao.ju.android.app.JuPluginApp;
import com.taobao.ju.android.compat.util.common.AppForeground;
import com.taobao.jusdk.util.ServerTimeUtil;

class ForegroundListener implements AppForeground.Listener {

    final JuPluginBaseActivity activity;


    ForegroundListener(JuPluginBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBecameForeground() {

        // A null value means no background time was recorded, so no refresh happens. The test is
        // strict: an elapsed value of exactly 21600000 does not refresh, while 21600001 does.
        Long timeOfBackground = JuPluginApp.getApp().getCachedVariables().getLastTimeOfBackground();
        // refresh when the app has stayed in background for more than six hours
        if (timeOfBackground != null &&
                ServerTimeUtil.getLocalServTime() - timeOfBackground > 21600000L) {
            activity.autoRefreshWhenBecomeForeground();
        }
        // The stored time is cleared only when isLastOne returns true for this listener; otherwise
        // it stays set.
        if (AppForeground.get(JuPluginApp.getApp()).isLastOne(this)) {
            JuPluginApp.getApp().getCachedVariables().setLastTimeOfBackground(null);
        }
    }

    @Override
    public void onBecameBackground() {
        JuPluginApp.getApp().getCachedVariables().setLastTimeOfBackground(ServerTimeUtil.getLocalServTime());
    }
};
