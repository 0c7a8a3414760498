/*
 * Callback for the keyed miscdata request made in MiscDataUtils.updateMiscData; it hands each
 * successful result list to MiscDataPreprocessor.preProcess.
 */
package com.taobao.ju.android.utils;

import com.taobao.ju.android.common.miscdata.MiscDataCallback;
import com.taobao.ju.android.common.miscdata.MiscDataPreprocessor;
import com.taobao.ju.android.common.miscdata.model.MiscData;

import java.util.ArrayList;

final class MiscDataKeyedCallback extends MiscDataCallback {

	@Override
	public void onSuccess(ArrayList<MiscData> miscDatas) {

		MiscDataPreprocessor.preProcess(miscDatas);
	}
}
