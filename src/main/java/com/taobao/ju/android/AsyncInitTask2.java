/*
 * Runs a fixed sequence of SDK and app setup calls for a JuAppExt on a Coordinator worker thread,
 * then logs how long the whole sequence took. Each step starts only after the previous one
 * returns.
 */
package com.taobao.ju.android;

import android.util.Log;

import com.taobao.android.task.Coordinator;
import com.taobao.ju.android.h5.WebViewBootstrap;
import com.taobao.ju.android.splash.SplashManager;
import com.taobao.phenix.compat.PhenixInitializer;

class AsyncInitTask2
    extends Coordinator.TaggedRunnable
{
    final JuAppExt ext;

    AsyncInitTask2(JuAppExt ext, String tag)
    {
        super(tag);
        this.ext = ext;
    }
    
    public void run()
    {
        long startTime = System.currentTimeMillis();
        Log.e("OnLineMonitor", "juapp ext async start ");
        // No step is guarded, so an exception from any call here skips every later step and the
        // closing timing log.
        this.ext.initOrange();
        JuAppExt.initHotpatch();
        this.ext.initMtopSdk();
        new PhenixInitializer().init(this.ext.application, null);
        this.ext.initImageLoader();
        SplashManager.getInstance().init();
        this.ext.initTaoSdk();
        WebViewBootstrap.initInThread();
        this.ext.initAntLifecycle();
        JuAppExt.access$4700(this.ext);
        Log.e("OnLineMonitor", "juapp ext async end time is  " + (System.currentTimeMillis() - startTime));
    }
}
