/*
 * Registers a ComponentCallbacks2 listener on the application context when constructed, but adds
 * no fields to the crash report: collect leaves the map untouched, and every callback body is
 * empty.
 */
package com.alibaba.motu.crashreporter.builder.collectorService.collector.internal;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import com.alibaba.motu.crashreporter.builder.collectorService.collector.InternalCollector;
import com.alibaba.motu.crashreporter.global.CrashReportField;
import com.alibaba.motu.crashreporter.log.Logger2;
import com.taobao.verify.Verifier;

import java.util.Map;

/**
 * 
 * 注册ComponentCallbacks的collector，当前不收集数据
 * 
 */
public final class ComponentCallbacksCollector implements InternalCollector {

	private Context context;

	public ComponentCallbacksCollector(Context context) {
		// Boolean.FALSE unboxes to false, so this body never runs; it only references Verifier.
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
		this.context = context;

		// Each new instance registers its own listener, so constructing several collectors
		// registers several listeners.
		registerCallbacks();
	}

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	private void registerCallbacks() {
		// Context.registerComponentCallbacks needs API 14 or higher; older devices only get the
		// warning below.
		if (Build.VERSION_CODES.ICE_CREAM_SANDWICH <= Build.VERSION.SDK_INT) {
			// If the application context is not an Application, nothing is registered and nothing
			// is logged.
			if (context.getApplicationContext() instanceof Application) {
				context.getApplicationContext().registerComponentCallbacks(new TrimCallbacks());
			}
		} else {
			String message = String.format("build version %s not suppert registerComponentCallbacks, registerActivityLifecycleCallbacks failed.", Build.VERSION.SDK_INT);

			Logger2.w(message);
		}
	}

	@Override
	public void collect(Map<CrashReportField, String> map) {
	}

	private class TrimCallbacks implements ComponentCallbacks2 {

		private TrimCallbacks() {
			if (Boolean.FALSE) {
				String.valueOf(Verifier.class);
			}
		}

		@Override
		public void onConfigurationChanged(Configuration newConfig) {

		}

		@Override
		public void onLowMemory() {

		}

		@Override
		public void onTrimMemory(int level) {
		}

	}

}
