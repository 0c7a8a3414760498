/*
 * Extends the base box model load by reading the areaType attribute into mBannerType, but only
 * after the base load succeeds.
 */
package com.taobao.ju.android.common.box.extra;

import com.taobao.ju.android.common.box.engine.BoxModel;
import com.taobao.ju.android.common.box.util.BoxUtil;

import java.util.Map;

public class BannerBoxModel extends BoxModel {

	public String mBannerType;
	
	@Override
	public boolean load(String str, Map m) {
		if (!super.load(str, m)) {
			return false;
		}
		//areaType attr必须存在，否则不能渲染出banner模板
		mBannerType = BoxUtil.getStringFromMap(m, "areaType");
		return true;
	}

}
