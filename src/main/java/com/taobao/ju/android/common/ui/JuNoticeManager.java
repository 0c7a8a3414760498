/*
 * Attaches a JuNoticeLifecycle to each activity created after init runs and forwards resume, pause
 * and destroy events to it. These events arrive through application lifecycle callbacks registered
 * on Global's application. init creates the singleton lazily and calls start once, guarded by the
 * started flag, so repeated init calls register only one callback set. Notice is a plain record
 * whose id is the decimal hash of its five fields joined by commas.
 */
package com.taobao.ju.android.common.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.taobao.ju.android.sdk.Global;

import java.util.Map;
import java.util.WeakHashMap;

public class JuNoticeManager {

	private static JuNoticeManager instance = null;
	private boolean started = false;
	/**
	 * Keys are held weakly, and each entry is also removed explicitly on destroy after onDestroy
	 * has been forwarded.
	 */
	public static Map<Activity,JuNoticeLifecycle> mJuNotices = new WeakHashMap<>();

	private JuNoticeManager() {
	}

	public void start() {
		started = true;
		Global.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			@Override
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
				mJuNotices.put(activity, new JuNoticeLifecycle(activity));
			}

			@Override
			public void onActivityStarted(Activity activity) {

			}

			@Override
			public void onActivityResumed(Activity activity) {
				// Activities created before start ran have no entry and are skipped.
				JuNoticeLifecycle notice = mJuNotices.get(activity);
				if (notice != null) {
					notice.onResume();
				}

			}

			@Override
			public void onActivityPaused(Activity activity) {
				JuNoticeLifecycle notice = mJuNotices.get(activity);
				if (notice != null) {
					notice.onPause();
				}

			}

			@Override
			public void onActivityStopped(Activity activity) {

			}

			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

			}

			@Override
			public void onActivityDestroyed(Activity activity) {
				JuNoticeLifecycle notice = mJuNotices.get(activity);
				if (notice != null) {
					notice.onDestroy();
				}
				mJuNotices.remove(activity);
			}
		});

	}

	public static void init() {
		if (instance == null) {
			instance = new JuNoticeManager();
		}
		if (!instance.started) {
			instance.start();
		}
	}

	/**
	 * 单个通告
	 */
	public static class Notice {
		public String uri = "";
		public String notice = "";
		public String url = "";
		public String startTime = "";
		public String endTime = "";

		public String getId(){
			// Ids depend only on field contents, so notices with identical fields share an id;
			// distinct notices can still collide because only a 32-bit hash is kept.
			String idstr = uri+","+notice+","+url+","+startTime+","+endTime;
			return ""+idstr.hashCode();
		}
	}



}
