/*
 * Updates the owning fragment's action bar when app-theme misc data comes in from the network.
 */
package com.taobao.ju.android.h5.fragment;

import com.taobao.ju.android.common.miscdata.MiscDataChangedListener;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;

class WindVaneMiscDataListener implements  MiscDataChangedListener {

	final JuBaseWindVaneFragment fragment;

	WindVaneMiscDataListener(JuBaseWindVaneFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onMiscDataChanged(MiscType type, MiscData data) {
		// Other misc types, null data and data not marked as coming from the network are ignored,
		// so only a network theme update reaches the action bar manager.
		if (type == MiscType.APPTHEME && data != null && data.fromNet) {
			fragment.wvActionBarManager.updateActionbarForMiscdataReq();
		}
	}
}
