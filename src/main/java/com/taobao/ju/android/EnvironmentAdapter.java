package com.taobao.ju.android;

import android.content.Context;

import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.providers.JuTtidProvider;
import com.taobao.tao.log.IEnvironment;

class EnvironmentAdapter implements IEnvironment {

	final JuInitManager owner;

	EnvironmentAdapter(JuInitManager owner) {
		this.owner = owner;
	}

	@Override
	public String getAppkey(Context context) {
		return EnvConfig.getAppKey();
	}

	@Override
	public String getUtdid(Context context) {
		return JuTtidProvider.getUtdid(context);
	}

	@Override
	public String getTTID(Context context) {
		return EnvConfig.TTID;
	}

	@Override
	public String getAppVersion(Context context) {
		return EnvConfig.APP_VERSION_NAME;
	}
}
