/*
 * Once misc data has loaded, pre-dispatches the list through MiscDataManager and then marks the
 * misc data as initialized on JuApp.
 */
package com.taobao.ju.android.compat.app;

import com.taobao.ju.android.compat.util.miscdata.MiscDataManager;
import com.taobao.jusdk.miscdata.MiscDataCallback;
import com.taobao.jusdk.model.MiscData;

import java.util.ArrayList;

/**
 * misc数据获取成功的回调
 * 
 * 
 */
class MiscDataInitListener extends MiscDataCallback {
	final JuApp app;

	MiscDataInitListener(JuApp app) {
		this.app = app;
	}

	@Override
	public void onSuccess(ArrayList<MiscData> dataList) {
		// 预分发misc数据
		MiscDataManager.getInstance().preDispatched(dataList);
		// Set only after pre-dispatch, so anything that checks this flag sees data that has
		// already been dispatched.
		app.isMiscDataInited = true;
	}
}
