/*
 * Background startup task for the common app layer. It preloads tab bar icons, warms the tab bar
 * item layout and creates the NavHelper singleton, then logs the elapsed time.
 */
package com.taobao.ju.android;

import android.util.Log;
import android.view.LayoutInflater;

import com.taobao.android.task.Coordinator;
import com.taobao.ju.android.common.nav.helper.NavHelper;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.tabbar.TabbarIconLoader;

/**
 * 异步初始化任务
 */
class AsyncInitTask extends Coordinator.TaggedRunnable {
    final JuAppCommon juApp;

    AsyncInitTask(JuAppCommon juApp, String name) {
        super(name);
        this.juApp = juApp;
    }

    @Override
    public void run() {
        long t0 = System.currentTimeMillis();
        Log.e("OnLineMonitor", "juapp common async thread start");


        // 首页底部icon预加载
        TabbarIconLoader.getInstance(juApp.mApplication).init();

        // 预加载ui_tabbar
        try {
            // The inflated view is thrown away, because only the loading work is wanted. A failure
            // is just logged, so the remaining steps still run.
            LayoutInflater.from(juApp.mApplication).inflate(R.layout.jhs_ui_tabbar_item, null);
        } catch (Exception e) {
            Logger.e(JuAppCommon.TAG, e);
        }

        // The return value is ignored; the call is made only to create the singleton on this
        // thread.
        NavHelper.getInstance();


        Log.e("OnLineMonitor", "juapp common async thread end time " + (System.currentTimeMillis() - t0));
    }

}
