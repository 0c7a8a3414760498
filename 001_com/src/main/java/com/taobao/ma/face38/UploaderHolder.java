/*
 * Holds one process-wide uploader manager, built and initialized on the first getUploaderManager
 * call. The config takes its app key from EnvConfig and maps the run mode to an environment index:
 * production 0, predeploy 1, anything else 2. Its logging toggle follows the debug flag.
 */
package com.taobao.ma.face38;

import android.app.Application;

import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.sdk.SdkContext;
import com.uploader.export.IUploaderManager;

public class UploaderHolder {
	private static final UploaderHolder instance = new UploaderHolder();

	public static UploaderHolder getInstance() {
		return instance;
	}

	private com.uploader.a.b uploaderConfig = null;
	private IUploaderManager uploaderManager = null;

	public IUploaderManager getUploaderManager() {
		// Later calls return the same manager without initializing it again.
		if (uploaderManager == null) {
			Application context = SdkContext.getApplication();
			uploaderManager = com.uploader.export.c.get();
			uploaderConfig = new com.uploader.a.b(context) {
				@Override
				public String getAppKey() {
					return EnvConfig.getAppKey();
				}
			};
			if (EnvConfig.runMode == EnvConfig.RunMode.PRODUCTION) {
				uploaderConfig.setEnvironment(0);
			}
			else if (EnvConfig.runMode == EnvConfig.RunMode.PREDEPLOY) {
				uploaderConfig.setEnvironment(1);
			}
			else {
				uploaderConfig.setEnvironment(2);
			}
			com.uploader.a.d logConfig = new com.uploader.a.d();
			logConfig.setEnableTLog(EnvConfig.isDebug);
			com.uploader.a.a config = new com.uploader.a.a(context, uploaderConfig, logConfig, new com.uploader.a.e());
			uploaderManager.initialize(context, config);
		}
		return uploaderManager;
	}
}
