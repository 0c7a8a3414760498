package com.taobao.ju.android.utils;

import com.taobao.ju.android.common.miscdata.MiscDataCallback;
import com.taobao.ju.android.common.miscdata.MiscDataPreprocessor;
import com.taobao.ju.android.common.miscdata.model.MiscData;

import java.util.ArrayList;

/**
 * Receives the result of the all-types request from updateMiscData and passes it to
 * MiscDataPreprocessor.
 */
final class MiscDataAllCallback extends MiscDataCallback{

	@Override
	public void onSuccess(ArrayList<MiscData> miscDatas) {

		MiscDataPreprocessor.preProcess(miscDatas);
	}
}
