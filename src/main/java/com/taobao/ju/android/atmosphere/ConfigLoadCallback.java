/*
 * Turns remotely loaded misc data into the manager's delayConfig map, keyed by page URL with an
 * integer delay as the value. Only the first MiscData entry is read, and its "list" value is
 * treated as a list of strings of the form url#delay. Failures and empty data are only logged.
 */
package com.taobao.ju.android.atmosphere;

import com.taobao.ju.android.common.miscdata.MiscDataCallback;
import com.taobao.ju.android.common.miscdata.MiscDataUtils;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.sdk.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class ConfigLoadCallback extends MiscDataCallback {
	final AtmosphereManager manager;

	ConfigLoadCallback(AtmosphereManager atmosphereManager) {
		manager = atmosphereManager;
	}

	@Override
	public void onSuccess(ArrayList<MiscData> data) {
		if(data != null && data.size() != 0){
			try{
				HashMap<String, Object> map = MiscDataUtils.getMapValue(data.get(0));
				LogUtil.debug(AtmosphereManager.TAG, "map.size -> "+map.size());
				Object obj = map.get("list");
				List<String> list = (List<String>)obj;
				// The map is cleared before refilling, so each successful load replaces all
				// earlier entries; pages missing from the new list are no longer matched.
				manager.delayConfig.clear();
				for(String cofig : list){
					LogUtil.debug(AtmosphereManager.TAG, "cofig -> "+cofig);
					int index = cofig.lastIndexOf("#");
					int delay = -1;
					if(index > 0){
						String delayCofig = cofig.substring(index+1);
						LogUtil.debug(AtmosphereManager.TAG, "cofig -> "+cofig+", delayCofig -> "+delayCofig);
						try{
							delay = Integer.parseInt(delayCofig);
						}catch(Exception e){
						}
					}
					// A missing, unparsable, zero or negative delay stores the whole string, '#'
					// part included, with the default 500; for example, "a#x" maps to 500.
					if(delay > 0){
						manager.delayConfig.put(cofig.substring(0 ,index), delay);
					}else {
						manager.delayConfig.put(cofig, 500);
					}
				}
			}catch(Exception e){
				LogUtil.error(AtmosphereManager.TAG, e);
			}
		}else {
			LogUtil.debug(AtmosphereManager.TAG, "data is empty -> "+data);
		}
	}

	@Override
	public void onFail(int errorCode) {
		LogUtil.error(AtmosphereManager.TAG, "loadMiscDataConfig fail");
	}
}
