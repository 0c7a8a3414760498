/*
 * Listens for environment configuration changes and, on each change, resets the detail
 * configuration kept by DetailConfigHelper.
 */
package com.taobao.ju.android.compat.app;

import com.taobao.ju.android.compat.api.business.main.DetailConfigHelper;
import com.taobao.jusdk.config.EnvConfig;

/**
 * JuApp环境切换listener
 * 
 */
class AppEnvConfigListener implements EnvConfig.OnEnvConfigChangeListener {
	final JuApp app;
	
	AppEnvConfigListener(JuApp app) {
		this.app = app;
	}

	@Override
	public void onEnvConfigChange() {
		DetailConfigHelper.reSetDetailConfig();
	}
}
