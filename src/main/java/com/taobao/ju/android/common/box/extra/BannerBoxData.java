/*
 * Configuration model for a banner box: after the base model parses the data, it reads the banner
 * type from the "areaType" entry.
 */
package com.taobao.ju.android.common.box.extra;

import com.taobao.ju.android.common.box.engine.BoxModel;
import com.taobao.ju.android.common.box.util.MapUtils;

import java.util.Map;

public class BannerBoxData extends BoxModel {
	public String mBannerType;

	/**
	 * 解析配置，并从 areaType 读取 banner 类型
	 */
	@Override
	public boolean load(String data, Map dataMap) {
		
		boolean ret = false;
		if (super.load(data, dataMap)) {
			// BannerBox.load rejects the box when this value is empty.
			mBannerType = MapUtils.getStringFromMap(dataMap, "areaType");
			ret = true;
		}
		
		return ret;
	}
}
