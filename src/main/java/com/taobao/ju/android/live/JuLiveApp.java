/*
 * Application subclass whose onCreate only runs the platform's default startup.
 */
package com.taobao.ju.android.live;

import android.app.Application;

public class JuLiveApp extends Application{

	@Override
	public void onCreate() {
		super.onCreate();
	}
	
}
