/*
 * On construction, registers a memory-event listener on the application context when running on
 * SDK 14 or later, and otherwise logs a warning; collect adds nothing to the report map, and the
 * listener's callbacks do nothing.
 */
package com.alibaba.motu.crashreporter.builder.collectorService.collector.CollectorService;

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
 * 内存采集模块
 * 
 */
public final class MemoryCollector implements InternalCollector {

	private Context appContext;

	public MemoryCollector(Context context) {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
		this.appContext = context;


		// android14系统才有的registerComponentCallbacks
		if (14 <= Build.VERSION.SDK_INT) {
			// Registration happens only when the application context is an Application; otherwise
			// nothing is registered and no warning is logged.
			if (this.appContext.getApplicationContext() instanceof Application) {
				// Each new MemoryCollector registers its own listener, and none is unregistered
				// here.
				this.appContext.getApplicationContext()
						.registerComponentCallbacks(new ComponentCallbacks2Impl());
			}
		} else {
			Logger2.w(String.format("build version %s not suppert registerComponentCallbacks, registerActivityLifecycleCallbacks failed.",Build.VERSION.SDK_INT));
		}
		
	}

	/**
	 * Leaves the map unchanged.
	 */
	@Override
	public final void collect(Map<CrashReportField, String> map) {

	}


	/**
	 * 监听内存信息
	 *
	 */
	private class ComponentCallbacks2Impl implements ComponentCallbacks2 {

		private ComponentCallbacks2Impl() {
			if (Boolean.FALSE) {
				String.valueOf(Verifier.class);
			}
		}

		/**
		 * All three callbacks are empty, so trim, configuration and low-memory events are received
		 * and ignored.
		 */
		@Override
		public void onTrimMemory(int level) {
		}

		@Override
		public void onConfigurationChanged(Configuration arg0) {
		}

		@Override
		public void onLowMemory() {
		}
	}
}
