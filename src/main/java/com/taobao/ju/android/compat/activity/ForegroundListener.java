package com.taobao.ju.android.compat.activity;

import com.taobao.ju.android.compat.app.JuApp;
import com.taobao.ju.android.common.AppForeground;
import com.taobao.jusdk.time.ServerTimeUtil;

/**
 * One listener per JuActivity, all sharing a single recorded background time. Only the last one
 * clears it, so the earlier ones still read it.
 */
class ForegroundListener implements AppForeground.Listener {

    final JuActivity activity;

    ForegroundListener(JuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBecameForeground() {
        // 后台策略 If when application become background time < 2h=2*3600*1000 then, After
        // become next foreground, not refresh .
        Long lastTimeOfBackground = JuApp.getApp().getCachedVariables()
                .getLastTimeOfBackground();
        // Null means no background time is recorded, so nothing refreshes.
        if ((lastTimeOfBackground != null)) {
            // The gap must exceed 7200000 ms. A gap of exactly two hours does not refresh.
            if (ServerTimeUtil.getLocalServTime() - lastTimeOfBackground
                    .longValue() > 7200000L) {
                activity.autoRefreshWhenBecomeForeground();
            }
        }
        // the last listener clears the recorded background time
        if (AppForeground.get(JuApp.getApp()).isLastOne(this)) {
            JuApp.getApp().getCachedVariables().setLastTimeOfBackground(null);
        }
    }

    @Override
    public void onBecameBackground() {
        // When Application became background make current local time to cache
        JuApp.getApp().getCachedVariables()
                .setLastTimeOfBackground(ServerTimeUtil.getLocalServTime());
    }

}
