/*
 * Supplies the identifiers the SSO login step asks for. The UMID token and APDID come from the
 * AppInfo singleton, and TTID and app key come from the current DataProviderFactory provider.
 * Server time, IMSI, IMEI and device ID are returned as null.
 */
package com.taobao.ju.android;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.info.AppInfo;
import com.taobao.android.sso.v2.model.ISsoRemoteParam;

class SsoRemoteParams implements ISsoRemoteParam{
	final ResultActivity activity;
	
	SsoRemoteParams(ResultActivity activity){
		this.activity = activity;
	}

	@Override
	public String getUmidToken() {
		return AppInfo.getInstance().getUmidToken(); // UMID token
	}

	@Override
	public String getTtid() {
		// Looked up on every call rather than cached, so the provider current at call time is
		// used.
		return DataProviderFactory.getDataProvider().getTTID();
	}

	@Override
	public String getServerTime() {
		return null; // 服务器时间
	}

	@Override
	public String getImsi() {
	    return null;
	}

	@Override
	public String getImei() {
	    return null;
	}

	@Override
	public String getDeviceId() {
		return null; // 当前设备ID
	}

	@Override
	public String getAppKey() {
		return DataProviderFactory.getDataProvider().getAppkey();
	}

	@Override
	public String getApdid() {
		return AppInfo.getInstance().getApdid();
	}
	
}
