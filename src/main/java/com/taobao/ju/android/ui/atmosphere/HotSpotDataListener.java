/*
 * Forwards only HOTSSPOT misc-data changes to the layer; other types are ignored.
 */
package com.taobao.ju.android.ui.atmosphere;

import com.taobao.ju.android.common.miscdata.MiscDataChangedListener;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.sdk.util.LogUtil;

class HotSpotDataListener implements MiscDataChangedListener {
	final AtmosphereLayer layer;

	HotSpotDataListener(AtmosphereLayer layer) {
		this.layer = layer;
	}

	@Override
	public void onMiscDataChanged(MiscType type, MiscData miscData) {
		if (MiscType.HOTSSPOT == type) {
			// The log only records whether data arrived; null data is still passed to
			// applyAtmosphereInfo.
			LogUtil.i("AtmosphereLayer", "数据获取 MiscDataChangedListener  " + (miscData == null ? false : true));
			layer.applyAtmosphereInfo(miscData);
		}
	}
}
