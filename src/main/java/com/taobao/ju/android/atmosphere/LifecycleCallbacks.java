/*
 * Observes activity lifecycles and forwards create, resume, stop and destroy to the
 * AtmosphereManager singleton, but only for activities whose page URL is a key in delayConfig. The
 * page URL comes from the activity class, and the tab page is extended with its index extra.
 * delayConfig is read from the manager passed in, while page calls go through
 * AtmosphereManager.getInstance().
 */
package com.taobao.ju.android.atmosphere;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.nav.util.PageUtil;
import com.taobao.ju.android.sdk.util.LogUtil;

class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
	final AtmosphereManager manager;

	LifecycleCallbacks(AtmosphereManager atmosphereManager) {
		manager = atmosphereManager;
	}

	private String getPageUrl(Activity activity){
		String url = PageUtil.getUrlByClazz(activity.getClass());
		if(url != null && url.equals("jhs://go/ju/tab")){
			int index = activity.getIntent().getIntExtra("index", 0);
			url += "/"+index;
		}
		// A class with no mapped URL yields the empty string, which only matches if delayConfig
		// holds an "" key.
		if(url == null){
			url = "";
		}
		return url;
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		LogUtil.debug(AtmosphereManager.TAG, "onActivityCreated, activity -> "+activity);
		String url = this.getPageUrl(activity);
		if(manager.delayConfig.containsKey(url)){
			String pageUrl = url;
			// Item detail pages get the ju_id and item_id extras appended, so each item is tracked
			// as its own page, while the delay is still looked up by the bare URL.
			if("jhs://go/ju/item_detail".equals(url)){
				Intent intent = activity.getIntent();
				pageUrl += "/ju_id="+intent.getStringExtra("ju_id")+"&item_id="+intent.getStringExtra("item_id");
			}
			// Any activity whose URL matches must be a JuActivity for this cast to succeed.
			AtmosphereManager.getInstance().onPageCreate((JuActivity)activity, pageUrl, 10, manager.delayConfig.get(url));
		}
	}

	@Override
	public void onActivityStarted(Activity activity) {

	}

	@Override
	public void onActivityResumed(Activity activity) {
		String url = this.getPageUrl(activity);
		if(manager.delayConfig.containsKey(url)){
			AtmosphereManager.getInstance().onPageResume(activity);
		}
	}

	@Override
	public void onActivityPaused(Activity activity) {

	}

	@Override
	public void onActivityStopped(Activity activity) {
		String url = this.getPageUrl(activity);
		if(manager.delayConfig.containsKey(url)){
			AtmosphereManager.getInstance().onPageStop(activity);
		}
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		String url = this.getPageUrl(activity);
		if(manager.delayConfig.containsKey(url)){
			AtmosphereManager.getInstance().onPageDestory(activity);
		}
	}
}
