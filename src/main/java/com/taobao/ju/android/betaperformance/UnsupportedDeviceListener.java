/*
 * Decides from a remotely delivered unsupported-device list whether the barrier performance
 * component should start or stop on this device. onSuccess reads the "unsupportedDevices" JSON
 * array from the single delivered data item and compares each entry with the running Android
 * release and device model, stopping at the first match. With no match it starts HurdleStart with
 * the application. With a match it shuts BarrierManager down, but only if it was initialised.
 * Nothing happens unless exactly one item arrives and it carries the array.
 */
package com.taobao.ju.android.betaperformance;

import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.barrier.core.BarrierManager;
import com.taobao.barrier.core.BarrierStateException;
import com.taobao.barrier.entry.offline.HurdleStart;
import com.taobao.ju.android.adapters.AliApplicationAdapter;
import com.taobao.ju.android.common.miscdata.IDataReceiveListener;
import com.taobao.ju.android.common.miscdata.MiscDataUtil;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.util.ParamUtil;
import com.taobao.ju.android.sdk.utils.JuLog;

import java.util.ArrayList;
import java.util.Map;

class UnsupportedDeviceListener extends IDataReceiveListener {
	
	final BetaPerformanceManager manager;
	
	UnsupportedDeviceListener(BetaPerformanceManager manager) {
		this.manager = manager;
	}

	@Override
	public void onSuccess(ArrayList<MiscData> mDatas) {
		// A null list, or a list with zero items or more than one, is ignored, so neither start
		// nor shutdown runs.
		if(mDatas != null && mDatas.size() == 1) {
			Map<String, Object> mvcData = MiscDataUtil.getMapValue(mDatas.get(0));
			Object obj = mvcData.get("unsupportedDevices");
			if(obj != null) {
				JSONArray unsupportedDevices = (JSONArray) obj;
				String version = Build.VERSION.RELEASE;
				String model = Build.MODEL;
				JuLog.i(BetaPerformanceManager.TAG, "\u5f53\u524d\u7cfb\u7edf\u7248\u672c\u53f7\uff1a" + version);
				JuLog.i(BetaPerformanceManager.TAG, "\u5f53\u524d\u8bbe\u5907\u578b\u53f7\uff1a" + model);
				
				JuLog.i(BetaPerformanceManager.TAG, "the count of unsupported devices ---> " + unsupportedDevices.size());

				// an entry matches when its version is "all" or the current one and its
				// model list is "all" or holds a prefix of the current model
				boolean mightBeSupported = true;
				for(int z = 0; z < unsupportedDevices.size(); ++z) {
					JSONObject jsonObj = unsupportedDevices.getJSONObject(z);
					String fetchedVersion = ParamUtil.getString(jsonObj, "androidVersion");
					// The version must equal the release string exactly: an entry "8.1.0" matches
					// only when Build.VERSION.RELEASE is also "8.1.0".
					if(TextUtils.equals("all", fetchedVersion) || TextUtils.equals(version, fetchedVersion)) {
						String fetchedModel = ParamUtil.getString(jsonObj, "deviceModel");
						if("all".equals(fetchedModel)) {
							mightBeSupported = false;
							break;
						}
						// The models form a comma-separated list. Blank pieces are skipped, and
						// each piece is trimmed before the prefix test.
						String[] models = fetchedModel.split(",");
						for(String eachModel : models) {
							if(TextUtils.isEmpty(eachModel)) {
								continue;
							}
							// This is a prefix test, so an entry "SM-G" covers a device model
							// "SM-G9500".
							if(model.startsWith(eachModel.trim())) {
								mightBeSupported = false;
								break;
							}
						}
						if(! mightBeSupported) {
							break;
						}
					}
				}
				if(mightBeSupported) {
					JuLog.i(BetaPerformanceManager.TAG, "the current device is supported");
					HurdleStart.start(AliApplicationAdapter.getApplication(), null);
				} else {
					JuLog.i(BetaPerformanceManager.TAG, "the current device is unsupported");
					// A BarrierStateException thrown by shutdown is only printed, and the listener
					// returns normally.
					if(BarrierManager.isInited()) {
						try {
							BarrierManager.shutdown(AliApplicationAdapter.getApplication());
						} catch (BarrierStateException e) {
							e.printStackTrace();
						}
					}
				}
				
			}
		}
	}

}
