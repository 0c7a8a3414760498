/*
 * Early background task. It loads the environment config first, then sets up the Ju cache and
 * stores the device utdid on juApp.ju, logging the elapsed time.
 */
package com.taobao.ju.android;

import android.util.Log;

import com.taobao.android.task.Coordinator;
import com.taobao.ju.android.core.AppContext;
import com.taobao.ju.android.core.DeviceIdentity;

/**
 * 异步初始化
 */
class PreAsyncInitTask extends Coordinator.TaggedRunnable {
    final JuAppCommon juApp;

    PreAsyncInitTask(JuAppCommon juApp, String name) {
        super(name);
        this.juApp = juApp;
    }

    @Override
    public void run() {
        Log.e("OnLineMonitor", " juapp common pre aynsc start");
        long t0 = System.currentTimeMillis();

        juApp.initEnvConfig();
        juApp.ju.initJuCache();
        // The utdid is read using AppContext's application, not juApp's own fields.
        juApp.ju.setUtdid(DeviceIdentity.getUtdid(AppContext.getApplication()));

        Log.e("OnLineMonitor", " juapp common pre aynsc end " + (System.currentTimeMillis() - t0));

    }
}
