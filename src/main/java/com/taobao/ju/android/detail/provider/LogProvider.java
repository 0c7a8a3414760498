/*
 * Routes detail SDK logging to JuLog at the matching level, and drops any call whose tag or
 * message is null or empty.
 */
package com.taobao.ju.android.detail.provider;

import android.text.TextUtils;

import com.taobao.android.detail.protocol.adapter.optional.ILogAdapter;
import com.taobao.ju.android.sdk.utils.JuLog;

public class LogProvider implements ILogAdapter {

	@Override
	public void Loge(String tag, String msg) {
		if(!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)){
			JuLog.e(tag, msg);
		}
	}

	@Override
	public void Logd(String tag, String msg) {
		if(!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)){
			JuLog.d(tag, msg);
		}
	}

	@Override
	public void Logi(String tag, String msg) {
		if(!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)){
			JuLog.i(tag, msg);
		}
	}

	@Override
	public void Logw(String tag, String msg) {
		if(!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)){
			JuLog.w(tag, msg);
		}
	}

	/**
	 * Returns whatever JuLog.getShowLog reports.
	 */
	@Override
	public boolean isOnlineEnv() {
		return JuLog.getShowLog();
	}

}
