/*
 * Runs deferred startup work when the online monitor reports that boot has finished, choosing the
 * work from the status code it passes in and using the shared app object for location.
 */
package com.taobao.ju.android;

import android.util.Log;

import com.taobao.ju.android.common.nav.NavRouter;
import com.taobao.ju.android.common.ui.NoticeManager;
import com.taobao.ju.android.nav.url.HttpSchemeUrlPlugin;
import com.taobao.onlinemonitor.OnLineMonitor;

/**
 * 稳定启动监听
 */
class AccurateBootListener  implements OnLineMonitor.OnAccurateBootListener {
    /**
     * App instance set once at construction, used only for its locate() call.
     */
    final JuAppCommon juApp;

    AccurateBootListener(JuAppCommon juApp) {
        this.juApp = juApp;
    }

    @Override
    public void OnAccurateBootFinished(OnLineMonitor.OnLineStat stat, int status) {
        // Status 1 initializes location, and status 0 sets up notices and the http scheme nav
        // plugin. Any other status does nothing.
        if (status == 1) {
            juApp.locate();
            Log.e("OnLineMonitor", " JuAppCommon period after home created init location");
        }else  if (status == 0) {
            NoticeManager.init();
            // A new plugin instance is created on each status-0 callback.
            NavRouter.registerPlugin(new HttpSchemeUrlPlugin());
            Log.e("OnLineMonitor", " JuAppCommon period after launch created init JuNoticeManager");
        }
    }
}
