/*
 * Background startup task for JuExtApp. It runs these steps in a fixed order on a Coordinator
 * task: hotpatch, Mtop network setup, the Phenix compat hook, the image strategy, splash, TaoSDK
 * with logging, WindVane thread init and the Ant SDK. It logs the total time taken.
 */
package com.taobao.ju.android;

import android.util.Log;

import com.taobao.android.task.Coordinator;
import com.taobao.ju.android.h5.WindVaneInit;
import com.taobao.ju.android.splash.SplashManager;

/**
 * 异步初始化
 */
class ExtAsyncInitTask extends Coordinator.TaggedRunnable {
    final JuExtApp juExt;

    ExtAsyncInitTask(JuExtApp juExt, String name) {
        super(name);
        this.juExt = juExt;
    }

    @Override
    public void run() {
        long t0 = System.currentTimeMillis();
        Log.e("OnLineMonitor", "juapp ext async start ");

        juExt.initHotpatch();

        // 初始化MTOP
        juExt.initMtopSdk();

        // 初始化Phenix
        com.taobao.phenix.compat.d.onCreate(juExt.mApplication);

        // 初始化图片策略
        juExt.initImageStrategy();

        SplashManager.getInstance().init();

        // 初始化淘宝Sdk
        juExt.initTaoSdk();

        // WindVane线程内初始化
        WindVaneInit.initInThread();

        // 初始化蚂蚁SDK
        juExt.initAntSDK();



        Log.e("OnLineMonitor", "juapp ext async end time is  " + (System.currentTimeMillis() - t0));

    }


}
