/*
 * Waits on the calling thread until JuApp reports a located city or the timeout passes, then posts
 * a CityLocateResultPoster to JuApp's handler so the listener gets the result there.
 */
package com.taobao.ju.android.compat.app;

import android.text.TextUtils;

import com.taobao.ju.android.common.locate.Locator;

/**
 * 获取定位城市信息
 *
 */
class CityLocateTask implements Runnable {
	final JuApp app;
	final int timeoutMillis;
	final boolean useLastCity;
	final Locator.LocatorResultListener resultListener;
	
	CityLocateTask(JuApp app, int timeoutMillis, boolean useLastCity, Locator.LocatorResultListener resultListener) {
		this.app = app;
		this.timeoutMillis = timeoutMillis;
		this.useLastCity = useLastCity;
		this.resultListener = resultListener;
	}
	
    @Override
    public void run() {
        // The loop polls app.locatedCity with no sleep; with timeoutMillis 3000 and no city found,
        // it exits after about three seconds.
        long startTime = System.currentTimeMillis();
        // 获取定位城市信息或超时后才回调到调用方法
        while (System.currentTimeMillis() - startTime < timeoutMillis
                && TextUtils.isEmpty(app.locatedCity)) {
        }
        // With no handler the listener is never called.
        if(app.mHandler != null) {
        	app.mHandler.post(new CityLocateResultPoster(this));
        }
    }

}
