/*
 * Passes changed misc data of the HOTSSPOT type to the layer's applyAtmosphereInfo and ignores
 * every other type.
 */
package com.taobao.ju.android.ui.atmosphere;

import com.taobao.ju.android.common.miscdata.MiscDataChangedListener;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.sdk.util.Logger;

class MiscDataListener implements MiscDataChangedListener {
	final AtmosphereLayer layer;

	@Override
	public void onMiscDataChanged(MiscType target, MiscData miscData) {
		if(MiscType.HOTSSPOT == target){
			// miscData may be null; the log records whether it is, and it is passed on unchanged.
			Logger.i(AtmosphereLayer.TAG, "数据获取 MiscDataChangedListener  " + (miscData != null));
			layer.applyAtmosphereInfo(miscData);
		}
		
	}

	MiscDataListener(AtmosphereLayer atmospherelayer) {
		layer = atmospherelayer;
	}
}
