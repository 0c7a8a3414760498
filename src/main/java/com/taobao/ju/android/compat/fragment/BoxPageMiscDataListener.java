/*
 * Handles the result of a misc-data request for a box page. On success it clears the no-data tip
 * and lets the fragment handle a two-item list first. It then walks the items: the system-model
 * entry is parsed into a list and handed to a model listener, and an entry matching the fragment's
 * own group name and data key is dispatched to the fragment. On failure it shows the no-network
 * tip when the network is down and the no-data tip otherwise.
 */
package com.taobao.ju.android.compat.fragment;

import com.taobao.ju.android.compat.app.JuApp;
import com.taobao.ju.android.compat.miscdata.JuPluginMiscType;
import com.taobao.ju.android.compat.util.network.NetworkUtil;
import com.taobao.jusdk.miscdata.MiscDataCallback;
import com.taobao.jusdk.miscdata.MiscDataManager;
import com.taobao.jusdk.model.MiscData;
import com.taobao.jusdk.model.MiscType;

import java.util.ArrayList;
import java.util.List;

class BoxPageMiscDataListener extends MiscDataCallback{

	final BoxPageFragment fragment;
	
	BoxPageMiscDataListener(final BoxPageFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onSuccess(ArrayList<MiscData> list) {

		// Skips all UI work once the host activity is gone or finishing.
		if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) return;
		
		fragment.dismissNoDataTip();
		
		if (list != null && list.size() == 2) { 
			fragment.putBoxsysModelToFirst(list);
		}

		MiscData data;
		// 获取所有的setting data
		for (int i = 0; i < list.size(); i++) {

			data = list.get(i);
			
			// Plugin builds test for the system-model entry with the plugin misc type and parse it
			// with the plugin listener; other builds use the SDK type and listener.
			if (JuApp.isPlugin()) {
				
				if (JuPluginMiscType.SYS_MODEL.isGroupKeySame(data)) {
					MiscDataManager.getInstance(JuApp.getApp()).parseData(data, List.class,new BoxPageSysModelListener(this));
				}
				else {
					if (fragment.mDataGroupName.equals(data.groupName)
							&& fragment.mDataKey.equals(data.dataKey)) {

						fragment.dispatchBoxsysData(data);
					}
				}
			}
			else {
				
				if (MiscType.SYS_MODEL.isGroupKeySame(data)) {
					// 使用SDK版本的miscdata json解析工具
					MiscDataManager.getInstance(JuApp.getApp()).parseData(data, List.class,new BoxPageModelListener(this));
				}
				else {
					if (fragment.mDataGroupName.equals(data.groupName)
							&& fragment.mDataKey.equals(data.dataKey)) {

						fragment.dispatchBoxsysData(data);
					}
				}
			}

		}
	}

	@Override
	public void onFail(int code) {
		if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
			return;
		}
		
		fragment.dismissNoDataTip();
		
		if (!NetworkUtil.isNetWorkAvailable()) {
			
			fragment.showNoNetwork();
		}
		else {
			
			fragment.showNoData();
		}

	}
	
}
